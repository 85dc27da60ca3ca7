package com.evnomex.data.config;

/** A depot level: storage capacity and protection effect. Filled from its CSV file by column name (see RowTable). */
public class DepotLevel {
	public int level;
	public int capacity;
	public int effect;
}
