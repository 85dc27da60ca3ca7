package com.evnomex.config.table;

/** A resource sold for gold: its name, and units per gold. Filled from its CSV file by column name (see RowTable). */
public class GoldBuyItem {
	public int resourceType;
	public String name;
	public int goldNum;
	public int unitNum;
}
