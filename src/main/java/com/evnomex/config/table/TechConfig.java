package com.evnomex.config.table;

/** An alliance tech: description and level cap. Filled from its CSV file by column name (see RowTable). */
public class TechConfig {
	public int id;
	public String name;
	public int maxLevel;
	public String description;
}
