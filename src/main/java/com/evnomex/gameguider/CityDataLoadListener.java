package com.evnomex.gameguider;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.game.UnionInfo;

public class CityDataLoadListener implements ClickListener {
	final WorldMapView owner;
	
	public CityDataLoadListener(WorldMapView view) {
		owner = view;
	}

	@Override
	public void onClick(Actor tile) {
		String name = tile.getName();
		// find the tile and update info panel
		UnionInfo info = (UnionInfo) owner.tileMap.get(name);
		if (info != null) {
			owner.selectedTile = info;
			owner.updateInfoPanel(owner.selectedTile);
			// update view center and refresh map
			owner.viewCenter.set(owner.selectedTile.storage);
			owner.refreshSelection();
		}
	}

}
