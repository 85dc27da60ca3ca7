package com.evnomex.gameguider;

import android.widget.TextView;

/**
 * One troop type's row of the barracks guide: the training task's id, the type and its name,
 * whether it is training (state 241) or idle (242), the seconds left, the number in training and
 * the number owned, and the clock views of a training row.
 */
class SoldierSlot {
	final BarracksGuider guider;
	long id;
	int type;
	String name;
	int state;
	int remaining;
	int trainingCount;
	int count;
	TextView hourView;
	TextView minuteView;
	TextView secondView;

	SoldierSlot(BarracksGuider guider) {
		this.guider = guider;
	}
}
