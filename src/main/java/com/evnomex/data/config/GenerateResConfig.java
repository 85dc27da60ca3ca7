package com.evnomex.data.config;

/** A gold-priced action: its gold price and the silver it gives. Filled from its CSV file by column name (see RowTable). */
public class GenerateResConfig {
	public int id;
	public int goldCost;
	public int silver;
}
