package com.evnomex.data.table;

/** A palace level: how many cities, wilds and mountain forts a player may hold. Filled from its CSV file by column name (see RowTable). */
public class CityLimit {
	public int level;
	public int maxCities;
	public int maxWilds;
	public int maxMountainForts;
}
