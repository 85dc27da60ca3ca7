/*
 * Keeps DepotLevel rows from CSV; getMaxLevel() returns the highest first-column number.
 */
package com.evnomex.data.table;

import com.evnomex.data.config.DepotLevel;

/** The depot's levels. */
public class DepotTable extends RowTable<DepotLevel> {
	public DepotTable() {
		super(DepotLevel.class);
	}
}
