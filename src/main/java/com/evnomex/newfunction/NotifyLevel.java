package com.evnomex.newfunction;

/** How a notice is shown; a lower priority number is shown first. */
public enum NotifyLevel {
	P_Level_1(1), P_Level_2(2), P_Level_3(3);

	private final int priority;

	NotifyLevel(int priority) {
		this.priority = priority;
	}

	public int getPriority() {
		return priority;
	}
}
