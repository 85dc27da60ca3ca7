package com.evnomex.activity;

import android.view.View;

/**
 * The wild lands tab: shows the player's wild lands.
 */
class WildTabClickListener implements View.OnClickListener {

	final MyCitiesActivity activity;

	WildTabClickListener(MyCitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showWildPlaces();
	}
}
