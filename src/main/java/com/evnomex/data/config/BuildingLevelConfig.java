package com.evnomex.data.config;

/** A mansion level: copper output and limits, the time reduction (percent) it gives to building, and its production bonus. Filled from its CSV file by column name (see RowTable). */
public class BuildingLevelConfig {
	public int level;
	public int copperOutput;
	public int copperUpper;
	public int populaceUpper;
	public int reducePercent;
	public float bonusRate;
}
