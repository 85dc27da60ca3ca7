/*
 * Runs each tick on the main looper, so the screen is redrawn on the UI thread; each constructor
 * sets one screen and leaves the other null, and messages other than what 4 are ignored.
 */
package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * An upgrade screen's tick (what 4): rechecks the cost against the growing stock and redraws.
 */
class UpgradeHandler extends Handler {

	final BuildingUpgradeActivity building;

	final OfficialUpgradeActivity official;

	UpgradeHandler(BuildingUpgradeActivity activity) {
		super(Looper.getMainLooper());
		building = activity;
		official = null;
	}

	UpgradeHandler(OfficialUpgradeActivity activity) {
		super(Looper.getMainLooper());
		building = null;
		official = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (4 == msg.what) {
			// A null building means the official-screen constructor was used.
			if (building != null) {
				building.refresh();
			} else {
				official.resetAndRefresh();
			}
		}
	}
}
