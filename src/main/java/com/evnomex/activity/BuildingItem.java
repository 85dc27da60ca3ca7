package com.evnomex.activity;

import android.widget.TextView;

/**
 * One resource building of the production screen: its level, output and (state 1) the running
 * upgrade's task and time left with the row's countdown views.
 */
class BuildingItem {
	long id;
	String baseName = "";
	private String title;
	private String name;
	private int iconRes;
	int level;
	int output;
	int maxLevel;
	long taskId;
	int state;
	int remainingSeconds;
	TextView hourText;
	TextView minuteText;
	TextView secondText;

	BuildingItem(LumbermillActivity activity) {
	}

	void setTitle(String title) {
		this.title = title;
	}

	String getTitle() {
		return title;
	}

	void setName(String name) {
		this.name = name;
	}

	void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	int getIconRes() {
		return iconRes;
	}

	void setLevel(int level) {
		this.level = level;
	}

	int getLevel() {
		return level;
	}

	void setOutput(int output) {
		this.output = output;
	}

	int getOutput() {
		return output;
	}
}
