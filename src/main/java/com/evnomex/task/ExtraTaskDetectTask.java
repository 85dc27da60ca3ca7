package com.evnomex.task;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.TaskType;

/**
 * Scheduled under "extrataskdetect": asks the server for the jobs that open with the time played
 * (online-time jobs), so new ones show up while the player stays in the city.
 */
public class ExtraTaskDetectTask implements Runnable {
	@Override
	public void run() {
		MessageSender.sendGetEnabledJobs(TaskType.JT_ONLINE_TIME);
	}
}
