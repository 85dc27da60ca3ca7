/*
 * Keeps PowerConfigItem rows from CSV; get returns one by first-column number, or null.
 */
package com.evnomex.data.config;

import com.evnomex.data.table.RowTable;

/** Vigor settings by id. */
public class PowerConfigTable extends RowTable<PowerConfigItem> {
	public PowerConfigTable() {
		super(PowerConfigItem.class);
	}
}
