package com.evnomex.data.config;

/** An alliance treasure item: the points it needs. Filled from its CSV file by column name (see RowTable). */
public class ExtendItemConfig {
	public int id;
	public int points;
}
