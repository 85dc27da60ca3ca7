/*
 * Plain serializable record with no methods. Its fields join a player profile (level, gold, VIP,
 * guild, rank) with goods data (ids, prices, count, icon, quality). Each field stays 0 or "" until
 * it is set.
 */
package com.evnomex.game;

import java.io.Serializable;

/**
 * A shop item or treasure chest.
 */
public class ChestInfo implements Serializable {
	public long lastUpdate;
	public int level;
	public int exp;
	public String nickname = "";
	public int gold;
	public int vip;
	public String guildName = "";
	public String avatar = "";
	public String signature = "";
	public int stamina;
	public int energy;
	public int rank;
	public long id;
	public long extraId;
	public long goodsId;
	public String name = "";
	public int type;
	public int extraInfo;
	public String description = "";
	public int resId;
	public int imageId;
	public int copperPrice;
	public int goldPrice;
	public int count;
	public String iconName = "";
	public int quality;
	public int qualityEffect;
}
