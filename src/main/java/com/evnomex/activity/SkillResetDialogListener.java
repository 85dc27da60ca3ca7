/*
 * Handles confirmation of a skill-point reset. The price comes from resource-generation config
 * entry 2 and the player's gold from the "generateres" timer. Only when the gold covers the price
 * is a reset request sent, followed by a waiting dialog.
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

class SkillResetDialogListener implements DialogInterface.OnClickListener
{
    final HerosubSkillActivity activity;

    SkillResetDialogListener(HerosubSkillActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int whichButton)
    {
        ConfigManager cm = ConfigManager.getInstance();
        GenerateResConfig grItem = cm.getGenerateResItemsConfig(false).get(2);
        // A missing entry 2 gives a price of 0, so the reset goes through whatever the player's
        // gold.
        int goldNeed = grItem != null ? grItem.goldCost : 0;
        ResourceCost cost = new ResourceCost();
        // The cast requires the timer under "generateres" to be a ResourceGenerator, as in
        // HeroResetConfirmListener.
        ResourceGenerator rg = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
        rg.fillResources(cost);
        // Equal gold is enough: a price of 10 with 10 gold sends the request.
        if (goldNeed > cost.gold)
        {
            // Prompt that gold is not enough
            Toast.makeText(activity, activity.getString(R.string.noEnoughGold), Toast.LENGTH_SHORT).show();
        }
        else
        {
            MessageSender.sendResetSkillPoints();
            activity.showNetWaitDialog(activity.getString(R.string.Requesting));
        }
    }
}
