package com.evnomex.data.table;

/** A building level: defence stats (towers, traps) or carrying capacity (transport). Filled from its CSV file by column name (see RowTable). */
public class BuildingLevelStats {
	public int level;
	public int life;
	public int attack;
	public int defense;
	public int attackDistance;
	public int capacity;
}
