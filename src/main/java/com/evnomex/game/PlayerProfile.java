/*
 * A serializable record of one player's profile: level, experience, gold, VIP, rank and score,
 * display strings, online flag, buildings and heroes, guild name, stamina and energy. It has no
 * behaviour.
 */
package com.evnomex.game;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerProfile implements Serializable
{
	public long lastUpdate = 0, createTime = 0;
	public int level  =0  , exp =0, gold = 0;
	public int vip = 0, rank = 0;// 玩家排名
	public int score = 0;// 玩家积分
	public String nickname = null, avatar = null;
	public String signature = null;
	public boolean online = false;
	public ArrayList<Building>buildings=new ArrayList<Building>();
	public ArrayList<CityInfo>heroes=new ArrayList<CityInfo>();
	 public String guildName = null; //军团名称
	 public int stamina = 0, energy = 0; // 体力,精力
}
