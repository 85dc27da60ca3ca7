package com.evnomex.data.table;

/** A barracks level: the training speed bonus and the food reduction (percent) it gives. Filled from its CSV file by column name (see RowTable). */
public class BarracksLevel {
	public int level;
	public int bonusPercent;
	public int reduction;
}
