package com.evnomex.data.table;

/** An equipment level of one colour: the rate of its added effect. Filled from its CSV file by column name (see RowTable). */
public class LevelRate {
	public int id;
	public int level;
	public int colorId;
	public int rate;
}
