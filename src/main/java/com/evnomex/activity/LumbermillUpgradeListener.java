/*
 * Handles the upgrade button on the lumbermill screen. It looks up the building whose id is in the
 * tapped view's tag. At max level it only shows a toast. Otherwise it saves the scroll position
 * and the building id, and opens BuildingUpgradeActivity with request code 1 and that id.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

public class LumbermillUpgradeListener implements View.OnClickListener
{
    final LumbermillActivity activity;

    public LumbermillUpgradeListener(LumbermillActivity activity)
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
        long buildingId = (Long) v.getTag();
        BuildingItem b = activity.findBuildingById(buildingId);
        // A building at level 5 with maxLevel 5 stops here; using >= also catches a level above
        // the max.
        if (b.level >= b.maxLevel)
        {
            Toast.makeText(activity, activity.getString(R.string.BuildingUptoTopTip), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The scroll position is saved before the upgrade screen opens, in the same way the
            // speed-up listener saves it.
            activity.enhanceType = activity.buildingScroll.getScrollY();
            Intent i = new Intent();
            Bundle b2 = new Bundle();
            activity.lastUpdateTime = buildingId;
            b2.putLong(activity.subBuildingIdKey, activity.lastUpdateTime);
            i.putExtras(b2);
            i.setClass(activity, BuildingUpgradeActivity.class);
            activity.startActivityForResult(i, 1);
        }
    }
}
