package com.evnomex.newfunction;

/** A notice waiting to scroll over the screen: its text and level (player, system, warning). */
public class NotifyInfo {
	public String text;
	public NotifyLevel level = NotifyLevel.P_Level_2;

	public NotifyInfo() {
	}

	public NotifyInfo(String text, NotifyLevel level) {
		this.text = text;
		this.level = level;
	}
}
