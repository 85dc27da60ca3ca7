package com.evnomex.data.config;

/** An alliance level or resource city: capacities, limits and costs. Filled from its CSV file by column name (see RowTable). */
public class BuildingConfig {
	public int id;
	public int level;
	public int maxLevel;
	public int storageLimit;
	public int populationLimit;
	public int baseCost;
	public int personCost;
	public int copperCost;
	public int goldCost;
	public int reputationCost;
	public int maxCapacity;
	public int maxMembers;
	public int recoveryRate;
}
