package com.evnomex.gameguider;

import com.evnomex.game.UnionInfo;

public class CityDataLoadListener implements c.g.a.b.a_2 {
	final WorldMapView owner;
	
	public CityDataLoadListener(WorldMapView view) {
		owner = view;
	}

	@Override
	public void a(c.g.a.b_2 tile) {
		String name = tile.k();
		// find the tile and update info panel
		UnionInfo info = (UnionInfo) owner.tileMap.get(name);
		if (info != null) {
			owner.selectedTile = info;
			owner.updateInfoPanel(owner.selectedTile);
			// update view center and refresh map
			owner.viewCenter.a(owner.selectedTile.storage);
			owner.refreshSelection();
		}
	}

}
