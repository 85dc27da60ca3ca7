package com.evnomex.config.table;

import com.evnomex.data.table.RowTable;

/** The resources sold for gold, walked in file order. */
public class GoldBuyTable extends RowTable<GoldBuyItem> {
	public GoldBuyTable() {
		super(GoldBuyItem.class);
	}

	/** The row at index i of the file (0 = first data line); get(long) finds a row by resource type. */
	public GoldBuyItem get(int i) {
		return schemes.get(i);
	}
}
