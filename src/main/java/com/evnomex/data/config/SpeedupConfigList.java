package com.evnomex.data.config;

import com.evnomex.data.table.RowTable;

/** The speed-up options; their ids are 0, 1, 2... in list order. */
public class SpeedupConfigList extends RowTable<SpeedupConfig> {
	public SpeedupConfigList() {
		super(SpeedupConfig.class);
	}
}
