package com.evnomex.data.config;

/** A peerage rank: its name, the mark shown on the city screen, the limits it gives and the job that raises a player to it. Filled from its CSV file by column name (see RowTable). */
public class BannerRank {
	public int level;
	public String name;
	public String icon;
	public int cityLimit;
	public int landLimit;
	public int specialTileLimit;
	public int jobId;
}
