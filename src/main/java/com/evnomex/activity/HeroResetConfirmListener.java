/*
 * Handles confirmation of an attribute-point reset. It reads the gold price from
 * resource-generation config entry 1 and the player's current gold from the "generateres" timer.
 * It then either shows a not-enough-gold toast or sends typed request 50 for the player and shows
 * a waiting dialog.
 */
package com.evnomex.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.GenerateResConfig;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

class HeroResetConfirmListener implements DialogInterface.OnClickListener
{
    final HeroActivity activity;

    HeroResetConfirmListener(HeroActivity heroActivity)
    {
        activity = heroActivity;
    }

    public void onClick(DialogInterface arg0, int arg1)
    {
        GenerateResConfig grc = ConfigManager.getInstance().getGenerateResItemsConfig(false).get(1);
        // A missing config entry makes the price 0, so the gold check always passes.
        int goldNeed = grc != null ? grc.goldCost : 0;
        ResourceCost cost = new ResourceCost();
        // The cast requires the timer registered under this key to be a ResourceGenerator.
        ResourceGenerator rg = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
        rg.fillResources(cost);
        // Having exactly enough gold is accepted: a price of 10 with 10 gold goes on to send.
        if (goldNeed > cost.gold)
        {
            // Prompt that gold is not enough
            Toast.makeText(activity, activity.getString(R.string.noEnoughGold), Toast.LENGTH_SHORT).show();
        }
        else
        {
            MessageSender.sendTypedRequest(GameManager.getInstance().getPlayerInfo().playerId, 50);
            activity.showNetWaitDialog(activity.getString(R.string.Requesting));
        }
    }
}
