package com.evnomex.data.table;

import com.evnomex.game.ResourceCost;

/** A battle array level: the cost to learn it. Filled from its CSV file by column name (see RowTable). */
public class EmbattleLevelConfig {
	public int level;
	public ResourceCost cost = new ResourceCost();
}
