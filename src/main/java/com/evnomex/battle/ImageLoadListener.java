package com.evnomex.battle;

import com.evnomex.gameguider.GuideManager;

import common.ActivityHolder;
import engine.assets.LoginCallback;
import engine.assets.ResourceLoader;

/**
 * When the world-map images the city screen asked for (event 198) are loaded, the guided world
 * map opens with the tiles the guide step fetched (event 199).
 */
public class ImageLoadListener implements LoginCallback {
	final CityScreen screen;

	public ImageLoadListener(CityScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onLoaded(ResourceLoader loader) {
		loader.setListener(null); // told once: later loads (the city's own) open no world map
		if (GuideManager.getInstance().getCurrentStep() != null) {
			screen.queueEvent(199);
			ActivityHolder.activity.post(screen);
		}
	}
}
