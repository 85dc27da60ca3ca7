package com.evnomex.data.config;

import com.evnomex.data.table.RowTable;

/** The alliance's levels; limits.maxLevel is the highest level in the file. */
public class UpgradeTable extends RowTable<BuildingConfig> {
	public UpgradeTable() {
		super(BuildingConfig.class);
	}

	public final BuildingConfig limits = new BuildingConfig();

	@Override
	protected void reset() {
		super.reset();
		limits.maxLevel = 0;
	}

	@Override
	protected void added(BuildingConfig row) {
		limits.maxLevel = Math.max(limits.maxLevel, row.level);
	}
}
