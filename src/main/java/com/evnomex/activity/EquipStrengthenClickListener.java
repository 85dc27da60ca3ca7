/*
 * Builds and shows the strengthen confirmation text for the current equipment. It refreshes the
 * strengthen info, stores the needed item count on the activity, and prices the next level from
 * the strengthen table, adjusted by the equipment's cost percent, before opening the retry dialog
 * with the assembled text.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class EquipStrengthenClickListener implements View.OnClickListener
{
    final HerosubEquipActivity activity;

    public EquipStrengthenClickListener(HerosubEquipActivity activity)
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
        activity.loadStrengthenInfo();
        // EquipStrengthenDialogListener compares the owned item count against this value, so it
        // has to be set here before the dialog appears.
        activity.requiredCount = activity.strengthenInfo.needCount;
        int resourceNum = activity.configManager.getStrengthenTable(false)
                .getStrengthenCost(activity.strengthenLevel + 1, activity.currentEquip.quality).value;
        // costPercent is added on top of 100 percent. A base cost of 200 with costPercent 50 gives
        // 200 * 150 / 100 = 300; integer division drops any fraction, and a negative percent
        // lowers the cost.
        resourceNum = resourceNum * (activity.currentEquip.costPercent + 100) / 100;
        String originalText = "";
        // At level 0 the "+level" part is left out, so an unstrengthened item is shown by its name
        // alone.
        if (activity.strengthenLevel > 0)
        {
            originalText = activity.getString(R.string.StrengthenTip1) + "+"
                    + activity.formatNumber(activity.strengthenLevel) + activity.equipName
                    + activity.getString(R.string.StrengthenTip2) + activity.formatNumber(activity.requiredCount)
                    + activity.getString(R.string.StrengthenTip3) + activity.getString(R.string.StrengthenTip4)
                    + activity.formatCost(resourceNum) + activity.getString(R.string.StrengthenTip5);
        }
        else
        {
            originalText = activity.getString(R.string.StrengthenTip1) + activity.equipName
                    + activity.getString(R.string.StrengthenTip2) + activity.formatNumber(activity.requiredCount)
                    + activity.getString(R.string.StrengthenTip3) + activity.getString(R.string.StrengthenTip4)
                    + activity.formatCost(resourceNum) + activity.getString(R.string.StrengthenTip5);
        }

        activity.showRetryDialog(originalText);
    }
}
