package com.evnomex.data.config;

/** A resource sold for gold: the amount one step of the slider buys. Filled from its CSV file by column name (see RowTable). */
public class ResourceConfig {
	public int resourceType;
	public int batchSize;
}
