package com.evnomex.gameguider;

import android.widget.TextView;

/**
 * One technology row of the college guide: the tech's name and text, its level, increments and
 * top level, the research task (state 1 while researching, with the seconds left and the row's
 * clock views) and the row's position in the list.
 */
class TechItem {
	final CollegeGuider guider;
	long taskId;
	int typeIndex;
	String name;
	String description;
	int currentLevel;
	int maxLevel;
	int currentIncrement;
	int nextIncrement;
	/** 0 idle, 1 researching. */
	int state;
	int remainingTime;
	TextView residueHourView;
	TextView residueMinuteView;
	TextView residueSecondView;

	TechItem(CollegeGuider guider) {
		this.guider = guider;
	}
}
