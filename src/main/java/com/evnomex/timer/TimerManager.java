package com.evnomex.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's named periodic tasks (resource generation, sync, countdowns of the open screens).
 * Each task is kept under its name; scheduling a name again replaces the task that ran under it.
 * Tasks run on the main thread's looper.
 */
public class TimerManager {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, Entry> tasks = new HashMap<String, Entry>();

	private final class Entry implements Runnable {
		final Runnable task;
		final long period;
		boolean cancelled;

		Entry(Runnable task, long period) {
			this.task = task;
			this.period = period;
		}

		@Override
		public void run() {
			if (cancelled) {
				return;
			}
			if (period > 0) {
				handler.postDelayed(this, period);
			} else {
				remove(this);
			}
			task.run();
		}
	}

	/**
	 * Runs task after delay milliseconds, then every period milliseconds (once when period is 0
	 * or less), until cancel(name).
	 */
	public synchronized void schedule(String name, Runnable task, long delay, long period) {
		cancel(name);
		Entry entry = new Entry(task, period);
		tasks.put(name, entry);
		handler.postDelayed(entry, Math.max(0, delay));
	}

	private synchronized void remove(Entry entry) {
		tasks.values().remove(entry);
	}

	/** The task scheduled under name, or null. */
	public synchronized Runnable get(String name) {
		Entry entry = tasks.get(name);
		return entry == null ? null : entry.task;
	}

	public synchronized void cancel(String name) {
		Entry entry = tasks.remove(name);
		if (entry != null) {
			entry.cancelled = true;
			handler.removeCallbacks(entry);
		}
	}

	/** Stops every task. */
	public synchronized void cancelAll() {
		for (Entry entry : tasks.values()) {
			entry.cancelled = true;
			handler.removeCallbacks(entry);
		}
		tasks.clear();
	}

	/** Same as cancelAll: the city screen clears the tasks before scheduling its own. */
	public void clear() {
		cancelAll();
	}
}
