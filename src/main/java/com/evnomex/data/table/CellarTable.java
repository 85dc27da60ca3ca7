/*
 * Keeps CellarLevel rows from CSV, each found by its first-column number.
 */
package com.evnomex.data.table;

/** The cellar's levels. */
public class CellarTable extends RowTable<CellarLevel> {
	public CellarTable() {
		super(CellarLevel.class);
	}
}
