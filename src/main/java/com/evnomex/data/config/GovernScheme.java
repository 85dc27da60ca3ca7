package com.evnomex.data.config;

/** A paid scheme (avoid-war or auto-supply): duration (seconds), gold price and description. Filled from its CSV file by column name (see RowTable). */
public class GovernScheme {
	public int id;
	public long duration;
	public int goldCost;
	public String description;
}
