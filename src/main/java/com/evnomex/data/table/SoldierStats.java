package com.evnomex.data.table;

/** A troop type: combat stats, load and food use. Filled from its CSV file by column name (see RowTable). */
public class SoldierStats {
	public int type;
	public String name;
	public String description;
	public int life;
	public int attack;
	public int defense;
	public int speed;
	public int scope;
	public int load;
	public int foodConsume;
}
