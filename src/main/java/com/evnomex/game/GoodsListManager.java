package com.evnomex.game;

import java.util.ArrayList;

/**
 * The shop's goods by tab, and the tab on show.
 */
public class GoodsListManager {
	public ArrayList<ChestInfo> newGoods = new ArrayList<ChestInfo>();
	public ArrayList<ChestInfo> hotGoods = new ArrayList<ChestInfo>();
	public ArrayList<ChestInfo> equipGoods = new ArrayList<ChestInfo>();
	public ArrayList<ChestInfo> propGoods = new ArrayList<ChestInfo>();
	public ArrayList<ChestInfo> treasureGoods = new ArrayList<ChestInfo>();
	/** The goods of the tab on show. */
	public ArrayList<ChestInfo> displayList = newGoods;

	/** The goods with this id in any tab, or null. */
	public ChestInfo getChest(long id) {
		for (ArrayList<ChestInfo> tab : new ArrayList[] {newGoods, hotGoods, equipGoods, propGoods, treasureGoods}) {
			for (ChestInfo chest : tab) {
				if (chest.id == id) {
					return chest;
				}
			}
		}
		return null;
	}
}
