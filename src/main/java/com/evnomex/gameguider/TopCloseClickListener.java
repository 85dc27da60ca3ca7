package com.evnomex.gameguider;

import android.view.KeyEvent;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

/** The guided world map's close button: does what the back key does. */
public class TopCloseClickListener implements ClickListener {
	final WorldMapView view;

	public TopCloseClickListener(WorldMapView view) {
		this.view = view;
	}

	@Override
	public void onClick(Actor actor) {
		view.onKeyDown(KeyEvent.KEYCODE_BACK);
	}
}
