/*
 * Opens SpeedupActivity for this barracks building, passing speedup type 4 and the building id in
 * the extras, after storing the scroll offset in selectedIndex.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

//the speedup click listener
public class BarracksSpeedupListener implements View.OnClickListener {
    final private BarracksActivity activity;
    public BarracksSpeedupListener(BarracksActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View arg0) {
        //save current position for later restore
        activity.selectedIndex = activity.scrollView.getScrollY();

        Intent intent = new Intent();
        intent.setClass(activity, SpeedupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(activity.speedupIdKey, 4);
        bundle.putLong(activity.speedupBuildingIdKey, activity.buildingId);
        intent.putExtras(bundle);
        // Request code 1 is also used by the upgrade launch in BarracksUpgradeListener, so results
        // from both screens arrive with the same code.
        activity.startActivityForResult(intent, 1);
    }
}
