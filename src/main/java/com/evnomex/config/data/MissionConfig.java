package com.evnomex.config.data;

/** An explore or envoy mission: its report text (a String.format template). Filled from its CSV file by column name (see RowTable). */
public class MissionConfig {
	public int id;
	public String text;
}
