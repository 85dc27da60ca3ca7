package com.evnomex.battle;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;

import common.ActivityHolder;

/**
 * The city screen's bottom menu: the world map opens the map screen, every other button the
 * screen of its name.
 */
public class ViewMenuTouchListener implements ClickListener {
	final CityScreen screen;

	public ViewMenuTouchListener(CityScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor actor) {
		String name = actor.getName();
		if ("worldmap".equals(name)) {
			screen.sendCityRequest();
			return;
		}
		int what = screenOf(name);
		if (what != 0) {
			((MainActivity) ActivityHolder.activity).postMessage(1, what, 0, null, null);
		}
	}

	/** The MainActivity.startScreen id of a menu button, or 0. */
	static int screenOf(String name) {
		if ("chat".equals(name) || "chatrcvn".equals(name)) return 37;
		if ("task".equals(name)) return 38;
		if ("union".equals(name)) return 41;
		if ("ranking".equals(name)) return 50;
		if ("action".equals(name)) return 25;
		if ("treasure".equals(name)) return 3;
		if ("mycity".equals(name)) return 34;
		if ("mail".equals(name)) return 4;
		if ("shop".equals(name)) return 40;
		if ("system".equals(name)) return 49;
		if ("transcript".equals(name)) return 87;
		if ("makeequipment".equals(name)) return 96;
		return 0;
	}
}
