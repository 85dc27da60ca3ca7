/*
 * On a dialog button, asks the server for commodity data with config number 51 through
 * MessageSender and shows a waiting dialog with the data-requesting message.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

class EquipmentDataRequestDialogListener implements DialogInterface.OnClickListener {
    final EquipmentsActivity activity;

    EquipmentDataRequestDialogListener(EquipmentsActivity a) {
        activity = a;
    }
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MessageSender.sendGetCommodityByCfgNo(51);
        activity.showNetWaitDialog(
            activity.getString(R.string.dataRequesting)); 
    }
}
