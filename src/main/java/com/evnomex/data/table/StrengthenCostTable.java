package com.evnomex.data.table;

/** Equipment strengthening costs by level and grade. */
public class StrengthenCostTable extends RowTable<StrengthenCost> {
	public StrengthenCostTable() {
		super(StrengthenCost.class);
	}

	/** The cost row of this level and grade, or null. */
	public StrengthenCost getStrengthenCost(int level, int grade) {
		for (StrengthenCost c : schemes)
			if (c.level == level && c.grade == grade)
				return c;
		return null;
	}
}
