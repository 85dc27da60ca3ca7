package com.evnomex.game;

import java.io.Serializable;

/**
 * A troop training in a barracks slot: it ends duration milliseconds after startTime
 * (milliseconds of System.nanoTime()).
 */
public class SpeedupItem implements Serializable {
	public long taskId;
	public long buildingId;
	public int slot;
	/** The request code (163 for training). */
	public int state;
	public long startTime;
	public long duration;
	/** startTime + duration as queued (SpeedupManager.addTraining): the server's end, which the barracks screen's settle leaves. */
	public long end;
	/** The troops trained. */
	public TrainingEntry target = new TrainingEntry();

	public void copyFrom(SpeedupItem other) {
		taskId = other.taskId;
		buildingId = other.buildingId;
		slot = other.slot;
		state = other.state;
		startTime = other.startTime;
		duration = other.duration;
		end = other.end;
		target.copyFrom(other.target);
	}
}
