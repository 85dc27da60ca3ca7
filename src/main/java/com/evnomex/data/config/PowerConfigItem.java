package com.evnomex.data.config;

/** A vigor (transcript energy) setting by id. Filled from its CSV file by column name (see RowTable). */
public class PowerConfigItem {
	public int id;
	public String value;
}
