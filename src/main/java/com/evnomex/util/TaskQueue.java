package com.evnomex.util;

import java.util.LinkedList;

/**
 * FIFO shared between threads. poll waits a little for a task and returns null when none came,
 * so a worker loop can go back to checking its running flag.
 */
public class TaskQueue<T> {
	private final LinkedList<T> tasks = new LinkedList<T>();

	public synchronized void add(T task) {
		tasks.add(task);
		notifyAll();
	}

	public synchronized T poll() {
		if (tasks.isEmpty()) {
			try {
				wait(100);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return tasks.poll();
	}
}
