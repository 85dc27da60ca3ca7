package com.evnomex.game;

import java.io.Serializable;

/**
 * An equipment or trade goods item.
 */
public class GoodsBean implements Serializable {
	public int requiredLevel;
	public int type;
	public String name = "";
	public int strengthenLevel;
	/** How much more (in percent) strengthening this item costs. */
	public int costPercent;
	public int quality;
	public long id;
	public String iconName = "";
	public int qualityEffect;
	public int color;
	public int price;
	public int state;
	public int kind;
	public int value;
	public int sortKey;
	public boolean stackable;
	public String effectIcon = "";
}
