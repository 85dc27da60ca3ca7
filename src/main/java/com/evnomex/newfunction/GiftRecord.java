package com.evnomex.newfunction;

/**
 * The timed gift being waited for: its id (the job that pays it), when the wait started (whole
 * seconds of System.nanoTime) and how many seconds it lasts.
 */
public class GiftRecord {
	public int giftId = -1;
	public long startTime;
	public long duration;

	public void copyFrom(GiftRecord other) {
		giftId = other.giftId;
		startTime = other.startTime;
		duration = other.duration;
	}
}
