package com.evnomex.config.table;

import com.evnomex.game.ResourceCost;

/** A tech level: the bonus (percent) it gives, the building level it allows, and its cost. Filled from its CSV file by column name (see RowTable). */
public class TechLevelConfig {
	public int level;
	public int increment;
	public int maxLevel;
	public ResourceCost cost = new ResourceCost();
}
