package com.evnomex.config.table;

import com.evnomex.data.config.BannerRank;
import com.evnomex.data.table.RowTable;

/** The peerage ranks by level. */
public class PeerageTable extends RowTable<BannerRank> {
	public PeerageTable() {
		super(BannerRank.class);
	}
}
