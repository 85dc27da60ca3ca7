package com.evnomex.data.config;

/** A text or setting by number (error texts by code, settings by id). Filled from its CSV file by column name (see RowTable). */
public class ConfigEntry {
	public int id;
	public String value;
}
