package com.evnomex.data.config;

import com.evnomex.data.table.RowTable;
import com.evnomex.game.ResourceCost;

/** The cost of each level of a building, or of each troop type, by level or type. */
public class BuildingCostTable extends RowTable<ResourceCost> {
	public BuildingCostTable() {
		super(ResourceCost.class);
	}
}
