package com.evnomex.game;

import java.io.Serializable;

/**
 * A goods item: a prop of the bag, the shop or the market.
 */
public class Building implements Serializable {
	public String name = "";
	public int npcPrice;
	public long id;
	public long extraId;
	public long goodsId;
	public int type;
	public int extraInfo;
	public String description = "";
	public int resId;
	public int imageId;
	public int copperPrice;
	public int goldPrice;
	public int count;
	public boolean isMagic;
	public int logicType;
	public String iconName = "";
	public int price;
	public int state;
	public int kind;
	public int value;
	public int sortKey;
	public int quality;
	public boolean stackable;
}
