package com.evnomex.game;

import java.io.Serializable;

/**
 * A running alliance task (tech learning, battle array upgrade): it ends duration milliseconds
 * after startTime (milliseconds of System.nanoTime()).
 */
public class BuildTask implements Serializable {
	public long taskId;
	public int type;
	public int targetId;
	public long startTime;
	public long duration;

	public void copyFrom(BuildTask other) {
		taskId = other.taskId;
		type = other.type;
		targetId = other.targetId;
		startTime = other.startTime;
		duration = other.duration;
	}
}
