package com.evnomex.data.config;

import com.evnomex.data.table.RowTable;

/** Alliance donation kinds by type. */
public class DonateConfigList extends RowTable<DonateConfig> {
	public DonateConfigList() {
		super(DonateConfig.class);
	}
}
