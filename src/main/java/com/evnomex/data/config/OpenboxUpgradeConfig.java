package com.evnomex.data.config;

/** A level of the chest-opening skill: the skill points it needs. Filled from its CSV file by column name (see RowTable). */
public class OpenboxUpgradeConfig {
	public int level;
	public int skillPoints;
}
