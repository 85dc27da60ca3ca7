package com.evnomex.game;

import java.io.Serializable;

/**
 * The player's role: who it is, its rank and level, its alliance and the paid states (VIP, free
 * war) that change its limits.
 */
public class PlayerInfo implements Serializable {
	public long playerId;
	/** The role chosen at login (sent with JOIN). */
	public long heroId;
	public long cityId;
	public long serverId;
	public String playerName = "";
	public String description = "";
	public int level;
	public int rank;
	public long experience;
	public int attack;
	public int defense;
	public int speed;
	public long cooldown;
	public int lordType;
	/** Alliance membership: 0 none, 1 member. */
	public int state;
	public long unionId;
	public String unionName;
	/** Position in the alliance (2 leader, 3 vice leader). */
	public int unionRank;
	public long contribution;
	public UnionInfo unionInfo;
	public boolean vip;
	public boolean freeWar;
	/** The tutorial is finished or was left (the role's is_newcomer_guide_finished): the city takes taps. */
	public boolean newcomer;
	public int guideGroupId;
	public boolean fixedScale;
	public int cityCount;
	public int landCount;
	public int specialTileCount;
	public long startTime;
	public long refreshTime;

	/** The image level (1-8) of a main city of this level: one image for each 5 levels. */
	public static int getCityLevel(int cityLevel) {
		return (cityLevel - 1) / 5 + 1;
	}
}
