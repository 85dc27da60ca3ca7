package com.evnomex.data.config;

/** A level of the skeleton-key skill: the skill points it needs. Filled from its CSV file by column name (see RowTable). */
public class OpenstoreUpgradeConfig {
	public int level;
	public int skillPoints;
}
