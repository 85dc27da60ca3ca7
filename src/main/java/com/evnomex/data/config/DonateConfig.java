package com.evnomex.data.config;

/** An alliance donation kind: the step of the slider and the points a step gives. Filled from its CSV file by column name (see RowTable). */
public class DonateConfig {
	public int type;
	public int step;
	public int points;
	public int amount;
	public int unitCount;
}
