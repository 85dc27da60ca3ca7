package com.evnomex.battle;

import app.graphics.scene.ui.ClickListener;
import app.graphics.scene.ui.ImageActor;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageSender;

import common.ActivityHolder;

/**
 * The world map's five action buttons; each carries the action of the selected tile as its icon
 * id (set by updateButtonsForTile and friends): 100 found a city, 101 move the city there,
 * 102/109 enter or look at an own city (the map closes when the city arrives), 103 add to the
 * favourites, 104 scout, 105/110 attack, 106 write to the owner, 107 recall, 108 explore,
 * 111 dispatch troops, 112 send an envoy, 113 give the land up, 114 transport resources.
 */
public class BottomMenuListener implements ClickListener {
	final WorldMapScreen screen;

	public BottomMenuListener(WorldMapScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor actor) {
		UnionInfo tile = screen.selectedTile;
		if (tile == null) {
			return;
		}
		MainActivity main = (MainActivity) ActivityHolder.activity;
		switch (((ImageActor) actor).getIconId()) {
		case 100: main.postMessage(1, 51, 0, tile, null); break;
		case 101: main.postMessage(1, 52, 0, tile, null); break;
		case 102:
		case 109:
			screen.exitRequested = true;
			MessageSender.sendGetCityInfo(tile.id, null);
			main.showNetTipDialog(null);
			break;
		case 103: main.postMessage(9, 4100, 0, tile, null); break;
		case 104: main.postMessage(1, 20, 0, tile, null); break;
		case 105:
		case 110: main.postMessage(1, 22, 0, tile, null); break;
		case 106: main.postMessage(1, 65, 0, tile, null); break;
		case 107: main.postMessage(9, 4098, 0, tile, null); break;
		case 108: main.postMessage(1, 21, 0, tile, null); break;
		case 111: main.postMessage(1, 66, 0, tile, null); break;
		case 112: main.postMessage(1, 68, 0, tile, null); break;
		case 113: main.postMessage(9, 4099, 0, tile, null); break;
		case 114: main.postMessage(1, 67, 0, tile, null); break;
		default: break;
		}
	}
}
