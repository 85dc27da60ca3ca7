package com.evnomex.game;

import java.io.Serializable;

/**
 * A running cooldown or production boost, kept by SpeedupManager under its action (2 wood,
 * 3 stone, 4 grain, 5 iron for the production boosts). It ends duration milliseconds after
 * startTime (milliseconds of System.nanoTime()); a zero duration means none is running.
 */
public class CooldownInfo implements Serializable {
	public int action;
	/** The event code (183 for a production boost), 0 when none. */
	public int type;
	public long startTime;
	public long duration;
	public long targetId;
	/** The boost rate. */
	public float rate;

	public void copyFrom(CooldownInfo other) {
		action = other.action;
		type = other.type;
		startTime = other.startTime;
		duration = other.duration;
		targetId = other.targetId;
		rate = other.rate;
	}
}
