package com.evnomex.data.config;

/** An alliance event text with [Token] place holders. Filled from its CSV file by column name (see RowTable). */
public class EventTemplate {
	public int id;
	public String description;
}
