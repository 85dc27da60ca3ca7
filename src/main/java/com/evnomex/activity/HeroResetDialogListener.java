/*
 * Handles confirmation of saving attribute points. It first syncs the activity's static attribute
 * builder, then sends the attack, defense, luck and speed points from that builder and shows a
 * waiting dialog.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

class HeroResetDialogListener implements DialogInterface.OnClickListener
{
    final HeroActivity activity;

    HeroResetDialogListener(HeroActivity heroActivity)
    {
        activity = heroActivity;
    }

    public void onClick(DialogInterface arg0, int arg1)
    {
        // Called before the getters below so that they read the synced values.
        activity.syncAttrBuilder();
        MessageSender.sendAttrPointsAssign(HeroActivity.attrBuilder.getAttackPoints(),
                HeroActivity.attrBuilder.getDefensePoints(), HeroActivity.attrBuilder.getLuckPoints(),
                HeroActivity.attrBuilder.getSpeedPoints());
        activity.showNetWaitDialog(activity.getString(R.string.Requesting));
    }
}
