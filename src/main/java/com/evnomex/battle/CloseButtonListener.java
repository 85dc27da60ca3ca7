package com.evnomex.battle;

import android.view.KeyEvent;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

/** The world map's close button: leaves the map as the back key does. */
public class CloseButtonListener implements ClickListener {
	final WorldMapScreen screen;

	public CloseButtonListener(WorldMapScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor actor) {
		screen.onKeyDown(KeyEvent.KEYCODE_BACK);
	}
}
