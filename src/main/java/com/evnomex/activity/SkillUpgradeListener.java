/*
 * Handles the skill upgrade button. When the activity's hasEnoughSpots flag is set, it sends an
 * upgrade request for the current city with kind 4 and the activity's skillKind, then shows a
 * waiting dialog; otherwise a tap does nothing.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class SkillUpgradeListener implements View.OnClickListener
{
    final HerosubSkillActivity activity;

    public SkillUpgradeListener(HerosubSkillActivity activity)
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
        if (activity.hasEnoughSpots)
        {
            MessageSender.sendUpgrade(0L, GameManager.getInstance().getCityData().cityId.get(), 4, 0, 0,
                    activity.skillKind, 0);
            activity.showNetWaitDialog(activity.getString(R.string.upgradeRequesting));
        }

    }
}
