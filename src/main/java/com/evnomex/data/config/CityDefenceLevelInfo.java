package com.evnomex.data.config;

/** A hero skill: its level cap and description. Filled from its CSV file by column name (see RowTable). */
public class CityDefenceLevelInfo {
	public int id;
	public String name;
	public int maxLevel;
	public String description;
}
