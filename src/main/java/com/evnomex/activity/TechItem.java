package com.evnomex.activity;

import android.widget.TextView;

/**
 * One technology row of the academy: its type, level and increments, and (status 1) the running
 * research's time left with the row's countdown views.
 */
class TechItem {
	long id;
	int techType;
	String name;
	String description;
	int level;
	int maxLevel;
	int currentIncrement;
	int nextIncrement;
	/** 0 idle, 1 researching. */
	int status;
	int residueSeconds;
	TextView hourView;
	TextView minuteView;
	TextView secondView;

	TechItem(AcademyActivity activity) {
	}
}
