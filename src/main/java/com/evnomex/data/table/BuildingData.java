package com.evnomex.data.table;

import app.util.LongKeyMap;
import com.evnomex.game.CityBuilding;

/**
 * The city map's building places (CityMap.csv): where each place lies, its touch padding and margin,
 * and whether its name tag shows. getEntries() hands them out by place id; a listener set with
 * setListener() is told when the table has been read.
 */
public class BuildingData extends RowTable<CityBuilding> {
	private Runnable listener;

	public BuildingData() {
		super(CityBuilding.class);
	}

	@Override
	public void load(String path) {
		super.load(path);
		if (listener != null)
			listener.run();
	}

	public void setListener(Runnable listener) {
		this.listener = listener;
	}

	/** The places by id. */
	public LongKeyMap<CityBuilding> getEntries() {
		LongKeyMap<CityBuilding> entries = new LongKeyMap<CityBuilding>();
		for (CityBuilding b : schemes)
			entries.put(b.id, b);
		return entries;
	}
}
