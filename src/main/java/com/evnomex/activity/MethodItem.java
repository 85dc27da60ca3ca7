package com.evnomex.activity;

import android.widget.TextView;

/**
 * One battle array of the jibdoor: its id and level and (state 1) the running upgrade's task
 * and time left with the row's countdown views.
 */
class MethodItem {
	int arrayId;
	int level;
	long taskId;
	int state;
	int timeLeft;
	TextView hourView;
	TextView minuteView;
	TextView secondView;

	MethodItem(JibdoorActivity activity) {
	}
}
