/*
 * Keeps ConfigEntry rows from CSV, each found by its first-column number.
 */
package com.evnomex.data.config;

import com.evnomex.data.table.RowTable;

/** Settings by id. */
public class ConfigList extends RowTable<ConfigEntry> {
	public ConfigList() {
		super(ConfigEntry.class);
	}
}
