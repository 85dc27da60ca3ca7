package com.evnomex.config.data;

import com.evnomex.data.table.RowTable;

/** Explore or envoy missions by id. */
public class MissionConfigTable extends RowTable<MissionConfig> {
	public MissionConfigTable() {
		super(MissionConfig.class);
	}
}
