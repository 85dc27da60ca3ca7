package com.evnomex.battle;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.game.UnionInfo;

/** A world-map tile (named "x,y"): selects it, shows its info and centres the selection on it. */
public class TileTouchListener implements ClickListener {
	final WorldMapScreen screen;

	public TileTouchListener(WorldMapScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor tile) {
		UnionInfo info = screen.tileData.get(tile.getName());
		if (info != null) {
			screen.selectedTile = info;
			screen.showTileInfo(info);
			screen.mapCenter.set(info.storage);
			screen.refreshSelection();
		}
	}
}
