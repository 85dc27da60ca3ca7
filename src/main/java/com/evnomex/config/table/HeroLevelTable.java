/*
 * Loads hero levels as HeroLevelInfo rows through the shared RowTable code.
 */
package com.evnomex.config.table;

import com.evnomex.data.table.RowTable;

/** The hero's levels. */
public class HeroLevelTable extends RowTable<HeroLevelInfo> {
	public HeroLevelTable() {
		super(HeroLevelInfo.class);
	}
}
