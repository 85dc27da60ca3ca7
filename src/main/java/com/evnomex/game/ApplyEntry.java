/*
 * One player's summary for the friend and application lists. fromProto fills it from a HeroInfo
 * reply, setFrom copies another entry field by field and reset brings back the defaults.
 */
package com.evnomex.game;

import com.evnomex.proto.HeroInfo;

import java.io.Serializable;

/**
 * A player as a friend, a friend request or an alliance application shows it.
 */
public class ApplyEntry implements Serializable {
	public long playerId;
	public String name = "";
	public int level;
	public int cityCount;
	public int wildernessCount;
	public int mountainCount;
	public boolean vip;
	public long bannerId;
	public long exp;
	public boolean busy;
	public int attack;
	public int defense;
	public long intelligence;
	public long command;
	public long speed;
	public long cityId;
	public String allianceName = "";
	public int iconId;
	public String subtitle = "";
	public boolean online;

	/** Fills the entry from a player's reply. */
	public void fromProto(HeroInfo hero) {
		// cityCount and attack both read getAttack, and wildernessCount and defense both read
		// getDefense, so each pair holds the same number. subtitle is not set here and keeps its
		// earlier value.
		playerId = hero.getId();
		// the Actor's level, city counts, peerage, alliance, online flag and VIP time left stand under these accessors
		level = hero.getPower();
		// Becomes true only for a positive deadline. Zero or a negative value gives false, the
		// same as busy.
		vip = hero.getDeadline() > 0;
		cityCount = hero.getAttack();
		wildernessCount = hero.getDefense();
		mountainCount = hero.getHeroLevel();
		bannerId = hero.getCooldown();
		allianceName = hero.getRemark();
		online = hero.getIsOnline();
		name = hero.getName();
		exp = hero.getExp();
		iconId = hero.getPortrait();
		busy = hero.getBusyTime() > 0;
		attack = hero.getAttack();
		defense = hero.getDefense();
		intelligence = hero.getIntelligence();
		command = hero.getCommand();
		speed = hero.getSpeed();
		cityId = hero.getCityId();
	}

	/**
	 * Copies all twenty fields, including subtitle. Strings are shared by reference.
	 */
	public void setFrom(ApplyEntry other) {
		playerId = other.playerId;
		name = other.name;
		level = other.level;
		cityCount = other.cityCount;
		wildernessCount = other.wildernessCount;
		mountainCount = other.mountainCount;
		vip = other.vip;
		bannerId = other.bannerId;
		exp = other.exp;
		busy = other.busy;
		attack = other.attack;
		defense = other.defense;
		intelligence = other.intelligence;
		command = other.command;
		speed = other.speed;
		cityId = other.cityId;
		allianceName = other.allianceName;
		iconId = other.iconId;
		subtitle = other.subtitle;
		online = other.online;
	}

	/**
	 * Copies from a new entry, so numbers become 0, flags false and strings "".
	 */
	public void reset() {
		setFrom(new ApplyEntry());
	}
}
