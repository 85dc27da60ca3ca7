package com.evnomex.data.table;

/** A cellar level: hidden capacity and effect. Filled from its CSV file by column name (see RowTable). */
public class CellarLevel {
	public int level;
	public int capacity;
	public int effect;
}
