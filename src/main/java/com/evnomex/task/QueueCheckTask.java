package com.evnomex.task;

import com.evnomex.activity.MainActivity;
import com.evnomex.game.ActionRequest;
import com.evnomex.game.ActionType;
import com.evnomex.game.BuildTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.SpeedupItem;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.UpgradeTask;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.PacketFactory;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.RequestType;
import com.evnomex.timer.SyncRequest;
import com.evnomex.timer.SyncRequestor;

import common.ActivityHolder;

import java.util.ArrayList;

/**
 * Scheduled under "checkqueue": when an upgrade's time is up the server, which has finished it, is
 * asked for the upgraded city (frame 72, the task's id in the header), once while that request is
 * pending; the answer sets the new levels and takes the task out of the queue, so that a screen
 * reloaded meanwhile still finds it. A training whose time is up leaves the queue too, and the city's
 * troops are asked for (frame 82, the task's id in the header): by its end as queued, not by the barracks screen's
 * settle up to a second earlier, whose count an answer from before the server's end would overwrite. An alliance
 * task (tech, battle array) or reinforcement whose time is up asks for the alliance (frame 2043, the task's id in
 * the header), whose answer ends it (and the marches screens mark the reinforcement arrived).
 */
public class QueueCheckTask implements Runnable {
	private final ArrayList<UpgradeTask> tasks = new ArrayList<UpgradeTask>();
	private final ArrayList<BuildTask> unionTasks = new ArrayList<BuildTask>();
	private final ArrayList<ActionRequest> unionActions = new ArrayList<ActionRequest>();

	@Override
	public void run() {
		GameManager game = GameManager.getInstance();
		SpeedupManager queues = game.getSpeedupManager();
		queues.fillUpgradeTasks(tasks);
		long now = System.nanoTime() / 1000000L;
		SyncRequestor sync = (SyncRequestor) game.getTimerManager().get("syncnetdata");
		for (UpgradeTask task : tasks) {
			if (task.startTime + task.duration <= now && !sync.isPending(task.taskId)) {
				MessageBuilder header = MessageBuilderFactory.newBuilder();
				header.setType(RequestType.GET_VAR_DAT_FOR_UPGRADE);
				header.setId(task.taskId);
				SyncRequest request = sync.obtainRequest();
				request.requestType = 72;
				request.id = task.taskId;
				request.payload = CitySyncInfo.newBuilder().setHeader(header).setCityId(game.getCityData().id)
						.setSyncBuildings(true).setSyncTechs(true).setSyncTroops(true).build();
				request.attempts = 3;
				request.timeout = 10000L;
				sync.addRequest(request);
			}
		}
		SpeedupItem training = new SpeedupItem();
		for (int i = queues.getTrainQueueSize() - 1; i >= 0; i--) {
			if (queues.getTraining(i, training) && training.end <= now) {
				queues.removeTrainingTask(training.taskId);
				if (ActivityHolder.activity instanceof MainActivity) { // the city screen's queue list reloads without it
					((MainActivity) ActivityHolder.activity).postMessage(8, 167, 0, null, null);
				}
				MessageBuilder header = MessageBuilderFactory.newBuilder();
				header.setType(RequestType.SYNC_STH);
				header.setId(training.taskId);
				MessageSender.sendPacket(CitySyncInfo.newBuilder().setHeader(header).setCityId(game.getCityData().id)
						.setSyncTroops(true).setSyncResources(true).build(), 82);
			}
		}
		queues.getTasks(unionTasks);
		for (BuildTask task : unionTasks) {
			if (task.startTime + task.duration <= now) {
				askAlliance(task.taskId);
			}
		}
		queues.getOwnActions(unionActions);
		for (ActionRequest action : unionActions) {
			if (action.type == ActionType.MILIACTION_UNION_REINFORCE && action.startTime + action.duration <= now) {
				askAlliance(action.id);
			}
		}
	}

	private static void askAlliance(long taskId) {
		MessageBuilder header = MessageBuilderFactory.newBuilder();
		header.setType(RequestType.AL_GET_VAR_DAT);
		header.setId(taskId);
		MessageSender.sendPacket(PacketFactory.newBuilder().setHeader(header).build());
	}
}
