package com.evnomex.data.config;

/** A VIP scheme: gold price, duration (seconds) and description. Filled from its CSV file by column name (see RowTable). */
public class VipSchemeConfig {
	public int id;
	public int cost;
	public long duration;
	public String desc;
}
