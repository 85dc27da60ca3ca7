package com.evnomex.game;

import java.io.Serializable;

/**
 * A running upgrade (building, tech or battle array): it ends duration milliseconds after
 * startTime (milliseconds of System.nanoTime()).
 */
public class UpgradeTask implements Serializable {
	public long taskId;
	/** The building, tech or battle array upgraded. */
	public long targetId;
	/** One of UpgradeType's values. */
	public int upgradeType;
	/** The building type, tech kind or battle array kind. */
	public int targetType;
	/** The level reached when the task ends. */
	public int level;
	/** The action code of the request (161 for an upgrade). */
	public int state;
	public long playerId;
	public long cityId;
	public long startTime;
	public long duration;

	/** Milliseconds left at now (System.nanoTime() / 1000000), never below 0. */
	public long remaining(long now) {
		return Math.max(0, startTime + duration - now);
	}

	public void copyFrom(UpgradeTask other) {
		taskId = other.taskId;
		targetId = other.targetId;
		upgradeType = other.upgradeType;
		targetType = other.targetType;
		level = other.level;
		state = other.state;
		playerId = other.playerId;
		cityId = other.cityId;
		startTime = other.startTime;
		duration = other.duration;
	}
}
