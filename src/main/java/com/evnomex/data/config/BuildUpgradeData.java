package com.evnomex.data.config;

/** A loyalty purchase option: the loyalty it adds and its gold price. Filled from its CSV file by column name (see RowTable). */
public class BuildUpgradeData {
	public int id;
	public int mindIncrease;
	public int price;
}
