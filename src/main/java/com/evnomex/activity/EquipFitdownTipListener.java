/*
 * Handles a click by showing the activity's tip dialog with the fit-down equipment tip text from
 * resources; it sends nothing and changes no state.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class EquipFitdownTipListener implements View.OnClickListener
{
    final HerosubEquipActivity activity;

    public EquipFitdownTipListener(HerosubEquipActivity activity)
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View arg0)
    {
        activity.showTipDialog(activity.getString(R.string.fitdownEquipmentTip));
    }
}
