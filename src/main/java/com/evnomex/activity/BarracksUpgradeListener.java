/*
 * Opens BarracksUpgradeActivity for this building unless it is already at its top level, passing
 * the building id and remembering the scroll offset first.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

//the upgrade click listener
public class BarracksUpgradeListener implements View.OnClickListener {
    final private BarracksActivity activity;
    public BarracksUpgradeListener(BarracksActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View arg0) {
        // The check uses >=, so a level at or above maxLevel shows the top-level toast and opens
        // nothing.
        if (activity.level >= activity.maxLevel) {
            Toast.makeText(activity, activity.getString(R.string.BuildingUptoTopTip), Toast.LENGTH_SHORT).show();
            return;
        }

        //save current position for later restore
        activity.selectedIndex = activity.scrollView.getScrollY();
        Intent intent = new Intent();
        intent.setClass(activity, BarracksUpgradeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(activity.buildingIdKey, activity.buildingId);
        intent.putExtras(bundle);
        // Request code 1 matches the speedup launch.
        activity.startActivityForResult(intent, 1);
    }
}
