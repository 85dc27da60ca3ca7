package com.evnomex.activity;

import android.view.View;

/**
 * The cities tab of the lands screen: shows the player's cities.
 */
class MyCitiesTabListener implements View.OnClickListener {

	final MyLandActivity activity;

	MyCitiesTabListener(MyLandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCities();
	}
}
