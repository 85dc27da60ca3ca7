/*
 * Handles the speed-up button on the lumbermill screen. It records the scroll position, takes the
 * building id from the tapped view's tag, and opens SpeedupActivity with request code 1, passing
 * buildingLevelCap and that id.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class LumbermillSpeedupListener implements View.OnClickListener
{
    final LumbermillActivity activity;

    public LumbermillSpeedupListener(LumbermillActivity activity)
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
        activity.enhanceType = activity.buildingScroll.getScrollY();
        Intent i = new Intent();
        i.setClass(activity, SpeedupActivity.class);
        Bundle b = new Bundle();
        // The view's tag must hold a Long, because the cast and unboxing here accept nothing else.
        activity.lastUpdateTime = (Long) v.getTag();
        b.putInt(activity.speedupIdKey, activity.buildingLevelCap);
        b.putLong(activity.speedupBuildingIdKey, activity.lastUpdateTime);
        i.putExtras(b);
        activity.startActivityForResult(i, 1);
    }
}
