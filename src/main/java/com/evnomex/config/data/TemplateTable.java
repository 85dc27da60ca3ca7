package com.evnomex.config.data;

import com.evnomex.data.table.RowTable;

/** Mail texts by id. */
public class TemplateTable extends RowTable<TemplateEntry> {
	public TemplateTable() {
		super(TemplateEntry.class);
	}
}
