package com.evnomex.data.table;

/** Equipment level rates by level and colour. */
public class LevelTable extends RowTable<LevelRate> {
	public LevelTable() {
		super(LevelRate.class);
	}

	/** The row with this level and colour, or null. */
	public LevelRate getLevel(int level, int colorId) {
		for (LevelRate r : schemes)
			if (r.level == level && r.colorId == colorId)
				return r;
		return null;
	}
}
