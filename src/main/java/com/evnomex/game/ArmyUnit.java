/*
 * Plain serializable record of one alliance member's profile, activity and holdings. It has no
 * methods, so its builder sets each public field directly.
 */
package com.evnomex.game;

import java.io.Serializable;

/**
 * A member of the player's alliance.
 */
public class ArmyUnit implements Serializable {
	public long id;
	public int level;
	public String name = "";
	public long exp;
	public int portrait;
	public int status;
	public long troops;
	public boolean busy;
	public long intelligence;
	public long command;
	public long speed;
	public long cityId;
	public int position;
	public boolean online;
	public boolean vip;
	public int contribution;
	public long bannerId;
	public String allianceName = "";
	public int cityCount;
	public int wildernessCount;
	public int mountainCount;
}
