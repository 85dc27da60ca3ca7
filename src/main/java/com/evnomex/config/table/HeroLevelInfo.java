package com.evnomex.config.table;

/** A hero level: the experience needed to reach it. Filled from its CSV file by column name (see RowTable). */
public class HeroLevelInfo {
	public int level;
	public int totalExp;
}
