package com.evnomex.data.config;

import com.evnomex.data.table.RowTable;

/** All items: get(i) walks them in file order, getItem(id) finds one by its id. */
public class ItemTable extends RowTable<ItemConfig> {
	public ItemTable() {
		super(ItemConfig.class);
	}

	/** The item at index i of the file (0 = first data line); get(long) finds a row by id. */
	public ItemConfig get(int i) {
		return schemes.get(i);
	}

	/** The item with this id, or null. */
	public ItemConfig getItem(long id) {
		return byKey.get(id);
	}
}
