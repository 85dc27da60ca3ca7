package com.evnomex.data.config;

/** The price of moving a city: items needed or gold. Filled from its CSV file by column name (see RowTable). */
public class MigrateCost {
	public int id;
	public int amount;
	public int gold;
}
