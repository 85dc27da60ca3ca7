package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.FavoriteSpot;

import common.ActivityHolder;
import engine.math.CityMarker;

/**
 * A land row's go-to button (its tag is the row's index in the shown tab): moves the world map
 * to that city, wild land or mountain fort (MainActivity's message 53250, event 186) and closes
 * the lands screen.
 */
class LandGoToListener implements View.OnClickListener {

	final MyLandActivity activity;

	LandGoToListener(MyLandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = ((Integer) v.getTag()).intValue();
		CityMarker pos;
		if (1 == activity.currentTab) {
			pos = activity.cityLands.get(index).storage;
		} else if (2 == activity.currentTab) {
			pos = activity.wildLands.get(index).storage;
		} else {
			pos = activity.mountainLands.get(index).storage;
		}
		FavoriteSpot spot = new FavoriteSpot();
		spot.x = (int) pos.x;
		spot.y = (int) pos.y;
		((MainActivity) ActivityHolder.activity).postMessage(53250, 186, 0, spot, null);
		new CloseClickListener3(activity).onClick(v);
	}
}
