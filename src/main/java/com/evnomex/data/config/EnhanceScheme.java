package com.evnomex.data.config;

/** A production boost scheme: its gold price, rate (percent) and duration (seconds). Filled from its CSV file by column name (see RowTable). */
public class EnhanceScheme {
	public int id;
	public int gold;
	public int rate;
	public long duration;
	public String desc;
}
