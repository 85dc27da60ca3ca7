/*
 * Handles a dialog button by asking the server for the commodity with configuration number 51 and
 * showing a data-requesting wait dialog. Which dialog and button were pressed is ignored.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

class EquipResetDialogListener implements DialogInterface.OnClickListener
{
    final HerosubEquipActivity activity;

    EquipResetDialogListener(HerosubEquipActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface arg0, int arg1)
    {
        MessageSender.sendGetCommodityByCfgNo(51);
        activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
    }
}
