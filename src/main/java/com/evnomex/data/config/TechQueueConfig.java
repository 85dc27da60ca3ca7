package com.evnomex.data.config;

/** The queue limits: build, research, train, action and alliance queues. Filled from its CSV file by column name (see RowTable). */
public class TechQueueConfig {
	public int maxQueue;
	public int defaultMaxQueue;
	public int purchasedMaxQueue;
	public int vipMaxQueue;
	public int maxQueueNewcomer;
	public int queueLimit;
	public int extraQueueLimit;
	public int buildQueueMax;
	public int buildPremiumMax;
	public int techQueueMax;
	public int techPremiumMax;
	public int maxTrainQueue;
	public int maxActionQueue;
	public int trainLimit;
	public int trainVipLimit;
	public int upgradeLimit;
	public int upgradeVipLimit;
	public int maxUpgradeQueue;
}
