package com.evnomex.data.config;

import com.evnomex.config.data.MapCell;
import com.evnomex.data.table.RowTable;

/** The transcript's gates by id, also found by chapter and gate. */
public class MapCellTable extends RowTable<MapCell> {
	public MapCellTable() {
		super(MapCell.class);
	}

	/** The gate of the chapter, or null. */
	public MapCell getGate(int chapter, int gate) {
		for (MapCell c : schemes)
			if (c.chapter == chapter && c.gate == gate)
				return c;
		return null;
	}
}
