/*
 * Shows the skill reset tip with the gold price from resource-generation config entry 2 formatted
 * into it, or 0 when the entry is missing. SkillResetDialogListener checks the player's gold
 * against this same entry.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.GenerateResConfig;
import com.evnomex_8849.hszg.R;

class SkillResetTipListener implements View.OnClickListener
{
    final HerosubSkillActivity activity;

    SkillResetTipListener(HerosubSkillActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        String tip = activity.getString(R.string.resetSkillPointsTip);
        ConfigManager cm = ConfigManager.getInstance();
        GenerateResConfig grItem = cm.getGenerateResItemsConfig(false).get(2);
        int goldNeed = grItem != null ? grItem.goldCost : 0;
        tip = String.format(tip, goldNeed);
        activity.showDialog(tip);
    }
}
