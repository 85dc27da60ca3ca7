package com.evnomex.network;

/**
 * A connection's connect timer: start in nanoTime units, stopped once the connect is settled.
 */
public class TimerState {
	public boolean stopped;
	public long startTime;
}
