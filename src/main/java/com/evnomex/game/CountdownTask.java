package com.evnomex.game;

/**
 * The tick of a screen's countdowns: scheduled on the TimerManager (usually every second), it
 * asks its listener to refresh the remaining times.
 */
public class CountdownTask implements Runnable {
	private final RefreshListener listener;

	public CountdownTask(RefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.requestRefresh();
	}
}
