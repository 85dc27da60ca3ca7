package com.evnomex.gameguider;

/** One row of a two-column table (SoldierTable, ItemTable, TechTable): a key and an integer. */
public class SoldierEntry {
	public String name;
	public int value;
}
