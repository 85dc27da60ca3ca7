package com.evnomex.config.table;

import com.evnomex.data.table.RowTable;

/** The levels of one tech. */
public class TechLevelTable extends RowTable<TechLevelConfig> {
	public TechLevelTable() {
		super(TechLevelConfig.class);
	}
}
