package com.evnomex.activity;

import android.view.View;

/**
 * The mountain forts tab: shows the player's mountain forts.
 */
class MountainTabClickListener implements View.OnClickListener {

	final MyCitiesActivity activity;

	MountainTabClickListener(MyCitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showMountainForts();
	}
}
