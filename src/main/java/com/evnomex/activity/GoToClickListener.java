package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.FavoriteSpot;
import com.evnomex.game.GameManager;

import common.ActivityHolder;

/**
 * A saved place's go-to button (its view id is the place's index): moves the world map there
 * (MainActivity's message 53250, event 186) and closes the favourites.
 */
class GoToClickListener implements View.OnClickListener {

	final FavoriteActivity activity;

	GoToClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FavoriteSpot spot = GameManager.getInstance().getWorldData().get(v.getId());
		((MainActivity) ActivityHolder.activity).postMessage(53250, 186, 0, spot, null);
		new CloseClickListener3(activity).onClick(v);
	}
}
