package com.evnomex.data.config;

/** A drawing (an item id): the equipment it makes and the three materials (item ids) it takes. Filled from its CSV file by column name (see RowTable). */
public class EquipCraftConfig {
	public int id;
	public int equipCfgNo;
	public int material1;
	public int material2;
	public int material3;
}
