package com.evnomex.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evnomex.game.AppState;
import com.evnomex.game.UnionInfo;

import common.ActivityHolder;

/**
 * Moving the city to a world-map tile: hands the tile ("tileinfo") to the main screen as the
 * target city (message 9/4097), which asks for the move with its migrate dialog, and closes.
 */
public class MoveCityActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnionInfo tile = (UnionInfo) getIntent().getSerializableExtra("tileinfo");
		if (AppState.ready && tile != null && ActivityHolder.activity instanceof MainActivity) {
			((MainActivity) ActivityHolder.activity).postMessage(9, 4097, 0, tile, null);
		}
		finish();
	}
}
