package com.evnomex.data.config;

/** An item: name, icon, quality, equipment stats and prices. Filled from its CSV file by column name (see RowTable). */
public class ItemConfig {
	public int goodsId;
	public int type;
	public String name;
	public String desc;
	public String icon;
	public String imagePath;
	public int quality;
	public int levelLimit;
	public int attack;
	public int defense;
	public int speed;
	public int luck;
	public int npcPrice;
	public int copperPrice;
	public int goldPrice;
	public boolean isMagic;
}
