/*
 * Handles confirmation of taking off the current equipment. It builds an EquipInfo that holds only
 * the equipment id, sends it as a fit request with state FU_DOWN, and shows a waiting dialog.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.ConsignState;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.EquipInfoBuilder;
import com.evnomex_8849.hszg.R;

class EquipUnfitDialogListener implements DialogInterface.OnClickListener
{
    final HerosubEquipActivity activity;

    EquipUnfitDialogListener(HerosubEquipActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface arg0, int arg1)
    {
        EquipInfoBuilder eib = EquipInfo.newBuilder();
        eib.setId(activity.currentEquip.id);
        MessageSender.sendFitUp(eib.build(), ConsignState.FU_DOWN);
        activity.showNetWaitDialog(activity.getString(R.string.Requesting));
    }
}
