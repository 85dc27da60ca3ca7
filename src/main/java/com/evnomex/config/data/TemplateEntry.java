package com.evnomex.config.data;

/** A mail text with [Token] place holders. Filled from its CSV file by column name (see RowTable). */
public class TemplateEntry {
	public int id;
	public String template;
}
