package com.evnomex.activity;

import android.widget.TextView;

/**
 * One troop type of the barracks: its count and (state 241) the running training's quantity
 * and time left with the row's countdown views; 242 is idle.
 */
class TrainingSlot {
	int type;
	String name;
	int count;
	int state;
	int trainingQuantity;
	int remainingSeconds;
	/** The running training's task id (replies name it in their header). */
	long endTime;
	TextView hourText;
	TextView minuteText;
	TextView secondText;

	TrainingSlot(BarracksActivity activity) {
	}
}
