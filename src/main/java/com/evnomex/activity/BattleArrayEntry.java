package com.evnomex.activity;

/**
 * One battle array row of BattleArraySetActivity: its id (1 to 5), the learned level (0 means not
 * learned) and whether it is the one picked.
 */
class BattleArrayEntry {

	final BattleArraySetActivity activity;

	int arrayId = 0;

	int level = 0;

	boolean selected = false;

	BattleArrayEntry(BattleArraySetActivity activity) {
		this.activity = activity;
	}
}
