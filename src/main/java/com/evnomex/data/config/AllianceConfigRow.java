package com.evnomex.data.config;

import com.evnomex.game.RewardItem;
import com.evnomex.proto.ResourceEntry;
import java.util.ArrayList;
import java.util.List;

/** A job (task) and the rewards for finishing it. Filled from its CSV file by column name (see RowTable). */
public class AllianceConfigRow {
	public int id;
	public int type;
	public String name;
	public String description;
	public String aimDescription;
	public int reputation;
	public int attrSpots;
	public int skillSpots;
	public int rewardId;
	public String costCode;
	public ArrayList<RewardItem> rewards = new ArrayList<RewardItem>();
	public List<ResourceEntry> resources = new ArrayList<ResourceEntry>();
}
