package com.evnomex.config.data;

import com.evnomex.game.ArrayInfo;

/** A transcript gate: its place, defenders, costs and rewards. Filled from its CSV file by column name (see RowTable). */
public class MapCell {
	public int id;
	public int chapter;
	public int gate;
	public String name;
	public String description;
	public int requiredLevel;
	public int requiredPeerage;
	public int copperCost;
	public int foodLimit;
	public String firstProduce;
	public String normalProduce;
	public int infantryNum;
	public int cavalryNum;
	public int bowerNum;
	public int chariotNum;
	public int towerNum;
	public int trapNum;
	public int attack;
	public int defense;
	public int speed;
	public int luck;
	public int techAttackLevel;
	public int techDefenceLevel;
	public int techMarchLevel;
	public int techMarsmanshipLevel;
	public ArrayInfo battleArray = new ArrayInfo();
}
