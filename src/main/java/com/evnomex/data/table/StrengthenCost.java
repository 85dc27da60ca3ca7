package com.evnomex.data.table;

/** The copper cost of strengthening an equipment of one grade to one level. Filled from its CSV file by column name (see RowTable). */
public class StrengthenCost {
	public int id;
	public int level;
	public int grade;
	public int value;
}
