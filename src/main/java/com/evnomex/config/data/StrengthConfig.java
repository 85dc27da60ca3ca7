package com.evnomex.config.data;

/** An equipment strengthening level: the bonus per level and the strengthening stones it needs. Filled from its CSV file by column name (see RowTable). */
public class StrengthConfig {
	public int level;
	public int bonusPerLevel;
	public int needCount;
}
