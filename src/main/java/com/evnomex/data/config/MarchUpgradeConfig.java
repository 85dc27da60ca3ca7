package com.evnomex.data.config;

/** A level of the march skill: the skill points it needs. Filled from its CSV file by column name (see RowTable). */
public class MarchUpgradeConfig {
	public int level;
	public int skillPoints;
}
