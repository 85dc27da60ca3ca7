package com.evnomex.activity;

import android.view.View;

/**
 * The cities tab: shows the player's cities.
 */
class CitiesTabClickListener implements View.OnClickListener {

	final MyCitiesActivity activity;

	CitiesTabClickListener(MyCitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshCityList();
	}
}
