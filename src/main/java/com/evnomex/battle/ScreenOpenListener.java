package com.evnomex.battle;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;

import common.ActivityHolder;

/**
 * A city-screen button that opens one screen: its click asks the main activity for screen
 * 'what' (message 1, MainActivity.startScreen). The city's buttons extend it with their screen.
 */
public class ScreenOpenListener implements ClickListener {
	final CityScreen screen;
	private final int what;

	ScreenOpenListener(CityScreen screen, int what) {
		this.screen = screen;
		this.what = what;
	}

	@Override
	public void onClick(Actor actor) {
		((MainActivity) ActivityHolder.activity).postMessage(1, what, 0, null, null);
	}
}
