package com.evnomex.data.config;

import com.evnomex.data.table.RowTable;

/** The prices of moving a city: 1 the main city, 2 another city. */
public class MigrateConfig extends RowTable<MigrateCost> {
	public MigrateConfig() {
		super(MigrateCost.class);
	}
}
