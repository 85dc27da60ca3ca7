package com.evnomex.data.config;

/** A speed-up option (its id is its place in the list): the time it cuts and its gold price. Filled from its CSV file by column name (see RowTable). */
public class SpeedupConfig {
	public int id;
	public String description;
	public String shortenTime;
	public int gold;
}
