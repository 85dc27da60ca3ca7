package com.evnomex.data.table;

/** The building types, by type. */
public class BuildingList extends RowTable<BuildingEntry> {
	public BuildingList() {
		super(BuildingEntry.class);
	}

	/** The rows by type. */
	public final java.util.Map<Long, BuildingEntry> entries = byKey;
}
