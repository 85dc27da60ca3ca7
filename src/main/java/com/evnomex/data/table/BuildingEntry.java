package com.evnomex.data.table;

/** A building type: name, description and level cap. Filled from its CSV file by column name (see RowTable). */
public class BuildingEntry {
	public int id;
	public int type;
	public String name;
	public int maxLevel;
	public String description;
}
