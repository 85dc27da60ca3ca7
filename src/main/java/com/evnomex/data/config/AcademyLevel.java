package com.evnomex.data.config;

/** A college level: the research speed bonus (percent) it gives. Filled from its CSV file by column name (see RowTable). */
public class AcademyLevel {
	public int level;
	public int speedBonus;
}
