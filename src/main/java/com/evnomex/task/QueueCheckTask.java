package com.evnomex.task;

import com.evnomex.game.GameManager;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.UpgradeTask;

import java.util.ArrayList;

/**
 * Scheduled under "checkqueue": when an upgrade's time is up it leaves the queue and the city is
 * synced with the server, which has finished it.
 */
public class QueueCheckTask implements Runnable {
	private final ArrayList<UpgradeTask> tasks = new ArrayList<UpgradeTask>();

	@Override
	public void run() {
		GameManager game = GameManager.getInstance();
		SpeedupManager queues = game.getShopInfo();
		queues.fillUpgradeTasks(tasks);
		long now = System.nanoTime() / 1000000L;
		boolean finished = false;
		for (UpgradeTask task : tasks) {
			if (task.startTime + task.duration <= now) {
				queues.removeTask(task.taskId);
				finished = true;
			}
		}
		if (finished) {
			game.sendSyncRequest();
		}
	}
}
