package com.evnomex.data.table;

import com.evnomex.game.ResourceCost;

/** A row of the tables whose row type the screens never name: the values they read by name. Filled from its CSV file by column name (see RowTable). */
public class ValueRow {
	public int id;
	public String description;
	public int value;
	public int gold;
	public int amount;
	public ResourceCost cost = new ResourceCost();
}
