package com.evnomex.game;

import java.io.Serializable;

/**
 * An item of the treasure bag, as the bag lists it.
 */
public class TreasureSlotEntry implements Serializable {
	public long id;
	public int count;
	public int kind;
	public int value;
	public int sortKey;
	public int quality;
	public String iconName = "";
	public boolean stackable;
}
