package com.evnomex.activity;

/**
 * One entry of the knapsack grid, copied from the game's prop, chest, equipment and slot lists.
 * kind 1 to 5 are equipment (value is the "+n" strengthen level), 6 a treasure chest.
 */
public class TreasureItem {

	final TreasureActivity activity;

	public long id;
	public int kind;
	public int value;
	public int count;
	public long sortKey;
	public int quality;
	public String iconName = "";
	public boolean stackable;
	public String effectIcon = "";

	public TreasureItem(TreasureActivity activity) {
		this.activity = activity;
	}
}
