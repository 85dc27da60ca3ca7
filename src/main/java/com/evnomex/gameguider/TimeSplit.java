package com.evnomex.gameguider;

import android.content.Context;

/**
 * A number of seconds as a clock: whole hours (past 24 too), minutes and seconds, e.g. 3725 s
 * gives 1, 2, 5. A negative time reads as zero.
 */
public class TimeSplit {
	public int hours;
	public int minutes;
	public int seconds;

	public TimeSplit(Context context) {
	}

	public TimeSplit(Context context, int totalSeconds) {
		setCount(totalSeconds);
	}

	public void setCount(int totalSeconds) {
		int left = Math.max(0, totalSeconds);
		hours = left / 3600;
		minutes = left % 3600 / 60;
		seconds = left % 60;
	}
}
