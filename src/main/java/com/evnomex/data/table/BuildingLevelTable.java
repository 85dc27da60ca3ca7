package com.evnomex.data.table;

/** A building's rows by level: defence stats or carrying capacity. */
public class BuildingLevelTable extends RowTable<BuildingLevelStats> {
	public BuildingLevelTable() {
		super(BuildingLevelStats.class);
	}
}
