/*
 * Handles confirmation of a strengthen. It counts the player's items of type 8; if that is below
 * the count the strengthen click stored, it shows a prompt. Otherwise it sends a strengthen
 * request for the current equipment and shows a waiting dialog.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.EquipInfoBuilder;
import com.evnomex_8849.hszg.R;

class EquipStrengthenDialogListener implements DialogInterface.OnClickListener
{
    final HerosubEquipActivity activity;

    EquipStrengthenDialogListener(HerosubEquipActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int whichButton)
    {
        // The count is read again at confirm time instead of reusing an earlier value.
        activity.ownedCount = GameManager.getInstance().getGoodsManager().getItemCount(8);
        if (activity.ownedCount < activity.requiredCount)
        {
            activity.showPrompt(activity.getString(R.string.StrengthenTip7)); // prompt
        }
        else
        {
            EquipInfoBuilder desb = EquipInfo.newBuilder();
            desb.setId(activity.currentEquip.id);
            MessageSender.sendStrengthen(desb.build());
            activity.showNetWaitDialog(activity.getString(R.string.Requesting));
        }
    }
}
