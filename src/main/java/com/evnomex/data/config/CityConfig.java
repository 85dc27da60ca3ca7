package com.evnomex.data.config;

import com.evnomex.game.RewardItem;
import java.util.ArrayList;
import java.util.List;

/** A neutral city of the world: its garrison, march time and specialties. Filled from its CSV file by column name (see RowTable). */
public class CityConfig {
	public int id;
	public String name;
	public int level;
	public int reputation;
	public int footman;
	public int cavalry;
	public int archer;
	public int tank;
	public int duration;
	public int unitId;
	public ArrayList<RewardItem> specialties = new ArrayList<RewardItem>();
}
