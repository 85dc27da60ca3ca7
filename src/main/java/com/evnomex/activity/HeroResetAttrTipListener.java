/*
 * Shows the attribute reset tip with its gold price filled in. The resource-generation config
 * entry keyed 1 supplies goldCost, String.format places it in the tip text, and a missing entry
 * shows 0.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.GenerateResConfig;
import com.evnomex_8849.hszg.R;

public class HeroResetAttrTipListener implements View.OnClickListener
{
    final HeroActivity activity;

    public HeroResetAttrTipListener(HeroActivity activity)
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v)
    {
        String tip = activity.getString(R.string.resetAttrPointsTip);
        ConfigManager cm = ConfigManager.getInstance();
        GenerateResConfig grc = cm.getGenerateResItemsConfig(false).get(1);
        tip = String.format(tip, grc != null ? grc.goldCost : 0);
        activity.showTipDialog(tip);
    }
}
