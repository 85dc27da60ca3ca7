package com.evnomex.data.config;

/** A level of the healing skill: the skill points it needs. Filled from its CSV file by column name (see RowTable). */
public class MedicineUpgradeConfig {
	public int level;
	public int skillPoints;
}
