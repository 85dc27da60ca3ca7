/*
 * Routes a click on a world-map top button by the actor's name: "search" opens the search dialog
 * directly, "favorite" and "myland" each post a screen message, and any other name is ignored.
 */
package com.evnomex.battle;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;

import common.ActivityHolder;

/** The world map's top buttons: search a position, the favourites, the player's lands. */
public class TopMenuListener implements ClickListener {
	final WorldMapScreen screen;

	public TopMenuListener(WorldMapScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor actor) {
		// The cast runs on every click, before the name is checked.
		MainActivity main = (MainActivity) ActivityHolder.activity;
		String name = actor.getName();
		if ("search".equals(name)) {
			main.showWorldMapSearchDialog();
		} else if ("favorite".equals(name)) {
			main.postMessage(1, 69, 0, null, null);
		} else if ("myland".equals(name)) {
			main.postMessage(1, 83, 0, null, null);
		}
	}
}
