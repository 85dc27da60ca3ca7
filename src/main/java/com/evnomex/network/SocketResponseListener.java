/*
 * Receives Android Messages from the networking layer and turns socket events and server replies
 * into changes of the shared game state held by GameManager, ChatState and AppState. handleMessage
 * is the single entry point: msg.what marks a socket connect (61440), a reply (61442) or
 * connection trouble (61441, 61443, 61446), and for replies arg1 picks the handler, arg2 carries
 * the error code and obj the payload. Each handler that takes a payload stops early when it is
 * null or the error is nonzero; otherwise it updates player, city, queue or mail state, posts a
 * numbered message to MainActivity when that is the current activity, and often sends follow-up
 * requests such as MARK_AS_READ acknowledgements or a full SYNC_STH city sync. When the game
 * socket is lost, flag 2734 is set and the login socket reopened; while it is set several handlers
 * each send one further request, onSwitchServer swaps it for flag 2737, later handlers check that
 * flag the same way, and onGameSync clears it.
 */
package com.evnomex.network;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import tracking.ActivityTracker;
import common.ActivityHolder;
import engine.math.CityMarker;
import app.util.BuildQueue;

import com.evnomex.DeviceHolder;
import com.evnomex.DeviceInfo;
import com.evnomex.Game;
import com.evnomex.activity.MailActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.activity.PeerInfoActivity;
import com.evnomex.battle.CityScreen;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.MailBox;
import com.evnomex.data.config.BuildingLevelConfig;
import com.evnomex.data.config.DepotLevel;
import com.evnomex.data.config.MigrateConfig;
import com.evnomex.data.config.MigrateCost;
import com.evnomex.game.ActionRequest;
import com.evnomex.game.ActionType;
import com.evnomex.game.AppState;
import com.evnomex.game.AttackRequest;
import com.evnomex.game.ApplyEntry;
import com.evnomex.game.ApplyList;
import com.evnomex.game.BuildingInfo;
import com.evnomex.game.ArrayInfo;
import com.evnomex.game.BeAttackedAction;
import com.evnomex.game.BonusInfo;
import com.evnomex.game.BonusManager;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.BuildTask;
import com.evnomex.game.UnionCache;
import com.evnomex.game.ChatState;
import com.evnomex.game.CityData;
import com.evnomex.game.CityEvent;
import com.evnomex.game.CooldownInfo;
import com.evnomex.game.MiliActionTimes;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.MailEntry;
import com.evnomex.game.MessageNotifier;
import com.evnomex.game.CityInfo;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.AttackLoot;
import com.evnomex.game.SyncState;
import com.evnomex.game.SlotInfo;
import com.evnomex.game.SlotManager;
import com.evnomex.game.SpeedupItem;
import com.evnomex.game.TechList;
import com.evnomex.game.TrainingEntry;
import com.evnomex.game.TreeNode;
import com.evnomex.game.UnionBeAttackedAction;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.helper.AnalyticsHelper;
import com.evnomex.newfunction.NoticeManager;
import com.evnomex.newfunction.NotifyInfo;
import com.evnomex.newfunction.NotifyLevel;
import com.evnomex.platform.platformLogin;
import com.evnomex.proto.AckPacket;
import com.evnomex.proto.AckPacketBuilder;
import com.evnomex.proto.ActionResult;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.AlTech;
import com.evnomex.proto.AlertListResp;
import com.evnomex.proto.AllianceInfoBuilder;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ApplyResult;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.BuildResponse;
import com.evnomex.proto.ChatMessage;
import com.evnomex.proto.ChatMsgBuilder;
import com.evnomex.proto.ChatPacket;
import com.evnomex.proto.ChatType;
import com.evnomex.proto.CityAlertInfo;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.CityTasksResp;
import com.evnomex.proto.DefaultsReply;
import com.evnomex.proto.ErrorPacket;
import com.evnomex.proto.ExploreReport;
import com.evnomex.proto.ExploreResult;
import com.evnomex.proto.ExtraInfo;
import com.evnomex.proto.FlagPacket;
import com.evnomex.proto.HeroInfo;
import com.evnomex.proto.HeroInfo2;
import com.evnomex.proto.BuildingStatus;
import com.evnomex.proto.JobSlotInfo;
import com.evnomex.proto.HeroListReply;
import com.evnomex.proto.BarrackReq;
import com.evnomex.proto.InforItem;
import com.evnomex.proto.InforItemBuilder;
import com.evnomex.proto.InforListResp;
import com.evnomex.proto.InforListRespBuilder;
import com.evnomex.proto.ItemPacket;
import com.evnomex.proto.ListResultMessage;
import com.evnomex.proto.MailContent;
import com.evnomex.proto.MailContentBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.MessageType;
import com.evnomex.proto.AttackReq;
import com.evnomex.proto.MoveResp;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PacketFactoryBuilder;
import com.evnomex.proto.PacketFactory;
import com.evnomex.proto.PeerageInfo;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.QueueType;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResTileInfo;
import com.evnomex.proto.SetupReq;
import com.evnomex.proto.TaskProgress;
import com.evnomex.proto.ResourceEntry2;
import com.evnomex.proto.ResourceType;
import com.evnomex.proto.ResponseMessage;
import com.evnomex.proto.SoldierInfo;
import com.evnomex.proto.StatusMessage;
import com.evnomex.proto.StringValueMessage;
import com.evnomex.proto.TaskPacket;
import com.evnomex.proto.TechInfo;
import com.evnomex.proto.TradeSide;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UpgradeTarget;
import com.evnomex.util.SensitiveWordFilter;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.HeartbeatInfo;
import com.evnomex.timer.HeartbeatTask;
import com.evnomex.timer.SyncRequest;
import com.evnomex.timer.SyncRequestor;
import com.evnomex.timer.TimerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one instance field, heartbeatInfo; everything else it reads or writes lives in statics
 * such as GameManager, ChatState, AppState and ActivityHolder, so handlers depend on those being
 * set up before replies arrive.
 */
public class SocketResponseListener implements MessageHandler {

	/**
	 * Copies the ExtraInfo block of a sync reply into alliance state: union info, stored soldiers,
	 * one BonusInfo per AlTech bonus and one SlotInfo per soldier entry, each passed to its
	 * manager's update, then the resource entries. onMyUnionInfo repeats these same steps for its
	 * own packet, so the two should be kept in step.
	 */
	private void applyWorldData(ListResultMessage data) {
		ExtraInfo info = data.getInfo();
		GameManager.getInstance().getUnionInfo().fromProto(info);

		Amount amount = info.getAmount();
		GameManager.getInstance().getArmyStorage().soldiers.loadFromProto(amount);

		List<AlTech> bonuses = info.getCityBonuses();
		BonusManager bonerMgr = GameManager.getInstance().getUnionTech().bonusManager;
		// An empty bonus list makes no update calls, so this method changes nothing in the
		// BonusManager for it.
		for (int i = 0; i < bonuses.size(); ++i) {
			AlTech proto = bonuses.get(i);
			BonusInfo item = new BonusInfo();
			item.fromProto(proto);
			bonerMgr.update(item);
		}

		List<SoldierInfo> soldiers = info.getSoldiers();
		SlotManager slotMgr = GameManager.getInstance().getUnionTech().slotManager;
		for (int i = 0; i < soldiers.size(); ++i) {
			SoldierInfo item = soldiers.get(i);
			SlotInfo solInfo = new SlotInfo();
			solInfo.fromProto(item);
			slotMgr.update(solInfo);
		}

		List<ResourceEntry> resEntries = info.getResources();
		GameManager.getInstance().getResourceStore().update(resEntries);
	}

	/**
	 * Handles arg1 8: maps each resource entry onto the matching ResourceCost field, with FOOD
	 * landing in grain, and hands the whole object to the generateres timer as its stock. Types
	 * absent from the packet go through with the ResourceCost default rather than the old stock.
	 * Returns false in every case.
	 */
	private boolean onResourceUpdate(BuildResponse data, int error) {
		if (null == data || error != 0) {
			return false;
		}

		ResourceGenerator resGenerator = (ResourceGenerator) GameManager.getInstance()
				.getTimerManager().get("generateres");

		ResourceCost resCost = new ResourceCost();
		for (int i = 0, count = data.getResourceCount(); i < count; ++i) {
			ResourceEntry resEntry = data.getResource(i);
			if (ResourceType.COPPER == resEntry.getType()) {
				resCost.copper = resEntry.getValue();
			} else if (ResourceType.FOOD == resEntry.getType()) {
				resCost.grain = resEntry.getValue();
			} else if (ResourceType.GOLD == resEntry.getType()) {
				resCost.gold = resEntry.getValue();
			} else if (ResourceType.IRON == resEntry.getType()) {
				resCost.iron = resEntry.getValue();
			} else if (ResourceType.POPULATION == resEntry.getType()) {
				resCost.population = resEntry.getValue();
			} else if (ResourceType.STONE == resEntry.getType()) {
				resCost.stone = resEntry.getValue();
			} else if (ResourceType.WOOD == resEntry.getType()) {
				resCost.wood = resEntry.getValue();
			}
		}
		resGenerator.setStock(resCost);

		return false;
	}

	/**
	 * Handles arg1 2043. The header id decides what the reply does: 0 only applies the world data
	 * and returns false, and the rule for other ids is in the comment below. A null payload or
	 * nonzero error returns true, unlike most handlers here.
	 */
	private boolean onSyncData(ListResultMessage data, int error) {
		if (data == null || error != 0) {
			return true;
		}

		long id = data.getHeader().getId();
		if (0 == id) {
			applyWorldData(data);
			Log.e("kestrel", "sync data not for queue");
			return false;
		}

		boolean idInList = false;
		// Linear scan of the packet's id list for the header id; an empty list leaves idInList
		// false.
		for (int i = 0; i < data.getIdsCount(); i++) {
			if (data.getIds(i) == id) {
				idInList = true;
				break;
			}
		}

		// A positive header id that does not appear in the packet's id list is taken as done. Its
		// pending 2043 sync is marked, and the id is removed from all four SpeedupManager lists. A
		// listed or negative id changes nothing and returns true.
		if (id > 0 && !idInList) {
			applyWorldData(data);
			Log.e("kestrel", "sync data for queue");
			((SyncRequestor) GameManager.getInstance().getTimerManager().get("syncnetdata"))
					.markSynced(2043, id);

			SpeedupManager taskInfo = GameManager.getInstance().getSpeedupManager();
			taskInfo.removeBuildTask(id);
			taskInfo.removeTrainingTask(id);
			taskInfo.removeMilitaryTask(id);
			taskInfo.removeTask(id);

			MainActivity activity = (MainActivity) ActivityHolder.activity;
			if (activity != null) {
				activity.postMessage(8, 178, 0, null, null);
			}

			return false;
		}
		return true;
	}

	private boolean onArAgreeResp(TaskPacket data, int error) {
		if (null == data || error != 0) {
			return false;
		}
		PlayerInfo playerInfo = GameManager.getInstance().getPlayerInfo();
		ApplyResult result = data.getResult();
		// Only an agreed application changes the player. It sets state 1, the member's rank 1 and
		// the alliance fields, then requests a full city sync.
		if (result == ApplyResult.AR_AGREE) {
			playerInfo.state = 1;
			playerInfo.unionRank = 1;
			playerInfo.unionName = data.getAllianceName();
			playerInfo.unionId = data.getAllianceId();
			CityData cityData = GameManager.getInstance().getCityData();
			// The request asks for queues, techs, buildings, resources and troops at once. The
			// same five-flag SYNC_STH packet, sent with 82 as second argument, is built in
			// sendStatusSync and in several mail handlers below; 82 is also the arg1 that
			// handleMessage routes to onVarSyncStatusNet.
			CitySyncInfoBuilder builder = CitySyncInfo.newBuilder();
			MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
			messageBuilder.setType(RequestType.SYNC_STH);
			builder.setHeader(messageBuilder);
			builder.setCityId(cityData.id);
			builder.setSyncQueues(true);
			builder.setSyncTechs(true);
			builder.setSyncBuildings(true);
			builder.setSyncResources(true);
			builder.setSyncTroops(true);
			MessageSender.sendPacket(builder.build(), 82);
		}
		return false;
	}

	/**
	 * Handles arg1 2501. Packets about other players are ignored, and a change type other than the
	 * three listed leaves the rank as it was.
	 */
	private boolean onRoleChanged(ActionResult2 data, int error) {
		if (null == data || error != 0) {
			return false;
		}
		PlayerInfo player = GameManager.getInstance().getPlayerInfo();
		// Only a change to the local player's own role updates its rank: appoint sets 2, dismiss 1
		// and demise 3. onArAgreeResp sets 1 and onClearBuildingState sets 0.
		if (data.getPlayerId() == player.playerId) {
			PositionChangeType type = data.getChangeType();
			if (type == PositionChangeType.PC_APPOINT) {
				player.unionRank = 2;
			} else if (type == PositionChangeType.PC_DISMISS) {
				player.unionRank = 1;
			} else if (type == PositionChangeType.PC_DEMISE) {
				player.unionRank = 3;
			}
		}
		return false;
	}

	/**
	 * Handles arg1 2609: any valid reply triggers a fresh AL_GET_VAR_DAT request carrying only a
	 * header, the same request onAllianceEscapeReport sends first.
	 */
	private boolean onVarDataResp(PacketFactory data, int error) {
		if (null == data || error != 0) {
			return false;
		}

		MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
		messageBuilder.setType(RequestType.AL_GET_VAR_DAT);
		PacketFactoryBuilder packetBuilder = PacketFactory.newBuilder();
		packetBuilder.setHeader(messageBuilder);

		MessageSender.sendPacket(packetBuilder.build());

		MessageBuilderFactory header = data.getHeader();
		RequestType type = header.getType();
		type.ordinal();

		return false;
	}

	/**
	 * Handles arg1 2021. Alliance data is applied only when the packet's union id equals the
	 * player's unionId, so a player with unionId 0 takes data only from a packet whose union id is
	 * also 0. The flag 2734 check at the end runs whether or not the data was applied.
	 */
	private boolean onMyUnionInfo(StatusMessage allianceStatus, int error) {
		if (null == allianceStatus || error != 0) {
			return false;
		}
		ExtraInfo data = allianceStatus.getInfo();
		PlayerInfo playerInfo = GameManager.getInstance().getPlayerInfo();
		if (playerInfo.unionId == data.getUnionId()) {
			Log.e("heron", "is my union");
			GameManager.getInstance().getUnionInfo().fromProto(data);

			Amount amount = data.getAmount();
			GameManager.getInstance().getArmyStorage().soldiers.loadFromProto(amount);

			List<AlTech> bonuses = data.getCityBonuses();
			BonusManager bonerMgr = GameManager.getInstance().getUnionTech().bonusManager;
			for (int i = 0; i < bonuses.size(); ++i) {
				AlTech proto = bonuses.get(i);
				BonusInfo item = new BonusInfo();
				item.fromProto(proto);
				bonerMgr.update(item);
			}

			List<SoldierInfo> soldiers = data.getSoldiers();
			SlotManager slotMgr = GameManager.getInstance().getUnionTech().slotManager;
			for (int i = 0; i < soldiers.size(); ++i) {
				SoldierInfo item = soldiers.get(i);
				SlotInfo solInfo = new SlotInfo();
				solInfo.fromProto(item);
				slotMgr.update(solInfo);
			}

			// clearEvents runs before the end-time check, so a packet whose end time is 0 adds no
			// new event after the clear.
			GameManager.getInstance().getSpeedupManager().clearEvents();

			if (data.getEndTime() > 0L)
			{
				CityEvent evt = new CityEvent();
				// startTime here is in whole seconds of the monotonic clock, unlike the
				// millisecond stamps elsewhere in this class, and duration is endTime divided by
				// 1000 with integer division: an endTime of 90500 gives 90.
				evt.startTime = System.nanoTime() / 1000000000L;
				evt.duration = data.getEndTime() / 1000L;
				evt.type = 212;
				GameManager.getInstance().getSpeedupManager().addCityEvent(evt);
			}

			List<ResourceEntry> resEntries = data.getResources();
			GameManager.getInstance().getResourceStore().update(resEntries);
		}

		// During the 2734 sequence the next step is request 2042 with argument 1, whose queue
		// replies onQueueDispatch splits by queue type.
		if (ChatState.isFlagSet(2734))
		{
			MessageSender.sendTypedRequest(2042, 1);
		}
		return false;
	}

	/**
	 * Handles arg1 18 with a MoveResp: stores the new position in cityData.storage, refreshes
	 * MainActivity (195), then charges gold chosen by the city status.
	 */
	private boolean onBuildingLevelSync(MoveResp data, int error) {
		if (null == data || error != 0) {
			return false;
		}

		CityData cityInfo = GameManager.getInstance().getCityData();
		cityInfo.storage.x = data.getPosition().getX();
		cityInfo.storage.y = data.getPosition().getY();

		MainActivity activity = (MainActivity) ActivityHolder.activity;
		if (activity != null) {
			activity.postMessage(8, 195, 0, null, null);
		}

		int cityStatus = GameManager.getInstance().getCityData().status;
		MigrateConfig config = ConfigManager.getInstance().getMigrateConfig(false);
		int goldCost = 0;
		// Status 7 reads migrate cost entry 1 and status 8 reads entry 2. Any other status, or a
		// missing entry, takes 0 gold.
		if (cityStatus == 7) {
			MigrateCost cost = config.get(1);
			if (cost != null) {
				goldCost = cost.gold;
			}
		} else if (cityStatus == 8) {
			MigrateCost cost = config.get(2);
			if (cost != null) {
				goldCost = cost.gold;
			}
		}

		ResourceGenerator resGenerator = (ResourceGenerator) GameManager.getInstance()
				.getTimerManager().get("generateres");
		ResourceCost resCost = new ResourceCost();
		// With status 7 and a migrate entry 1 costing 50 gold, consume receives a ResourceCost
		// whose gold is 50 and whose other fields keep their defaults; any other status still
		// calls consume, with gold 0.
		resCost.gold = goldCost;
		resGenerator.consume(resCost);

		return false;
	}

	/**
	 * Handles arg1 818: stores the new rank, refreshes MainActivity (9/4105 and 8/208) and
	 * PeerInfoActivity when open, and clears ChatState.peerUnread, which arg1 812 in handleMessage
	 * sets.
	 */
	private boolean onRoleLevelChanged(PeerageInfo myPeerage, int error) {
		if (myPeerage == null || error != 0) {
			return false;
		}

		int peerRank = myPeerage.getRank();
		PlayerInfo player = GameManager.getInstance().getPlayerInfo();
		player.rank = peerRank;

		if (ActivityHolder.activity != null
				&& ActivityHolder.activity instanceof MainActivity) {
			MainActivity activity = (MainActivity) ActivityHolder.activity;
			activity.postMessage(9, 4105, 0, null, null);
			activity.postMessage(8, 208, 0, null, null);
		}

		if (PeerInfoActivity.instance != null) {
			PeerInfoActivity.instance.dispatchMessage(4, 0, 0, null);
		}

		ChatState.peerUnread = false;

		return false;
	}

	/**
	 * Handles arg1 811. It adds rather than overwrites: level goes up by exactly one and the
	 * reward amounts are added, so freePoints 3 with a reward amount of 5 becomes 8. It returns
	 * true on every path, including bad input.
	 */
	private boolean onResourceReward(ErrorPacket data, int error) {
		if (null == data || error != 0) {
			return true;
		}

		CityInfo playerData = GameManager.getInstance().getItemData();
		playerData.level += 1;
		playerData.freePoints += data.getRewardAmount();
		playerData.skillPoints += data.getRewardExtra();

		ResourceGenerator resGenerator = (ResourceGenerator) GameManager.getInstance()
				.getTimerManager().get("generateres");
		ResourceCost build = new ResourceCost();

		List<ResourceEntry> resources = data.getResources();
		ResourceEntry resource;
		for (int i = 0; i < resources.size(); i++) {
			resource = resources.get(i);
			// Resource kinds are matched by enum number here rather than by constant: 1 copper, 2
			// wood, 3 stone, 4 grain, 5 iron, 6 gold, 7 population; any other number is skipped.
			switch (resource.getType().getNumber()) {
			case 1:
				build.copper = resource.getValue();
				break;
			case 2:
				build.wood = resource.getValue();
				break;
			case 3:
				build.stone = resource.getValue();
				break;
			case 4:
				build.grain = resource.getValue();
				break;
			case 5:
				build.iron = resource.getValue();
				break;
			case 6:
				build.gold = resource.getValue();
				break;
			case 7:
				build.population = resource.getValue();
				break;
			default:
				break;
			}
		}
		// The cost object goes to add, whereas onResourceUpdate and applyStatusSync hand theirs to
		// setStock.
		resGenerator.add(build);

		MessageSender.sendGetKnapsack(GameManager.getInstance().getPlayerInfo().playerId);

		if (ActivityHolder.activity != null && ActivityHolder.activity instanceof MainActivity) {
			// When AppState.isDelayed is set, the UI update is deferred by 2000 ms through a
			// ResourceRewardTask on a new Handler, which binds to the calling thread's Looper;
			// otherwise a SyncState built from the packet is posted at once, followed by refresh
			// 182.
			if (AppState.isDelayed) {
				new Handler().postDelayed(new ResourceRewardTask(this, data), 2000L);
			} else {
				MainActivity activity = (MainActivity) ActivityHolder.activity;
				SyncState entry = new SyncState();
				entry.load(data);
				activity.postMessage(1, 70, 0, entry, null);
				activity.postMessage(8, 182, 0, null, null);
			}
		}

		return true;
	}

	/**
	 * Handles the Q_UPGRADE branch of onQueueDispatch (arg1 2042). The build task list is cleared
	 * and rebuilt from the packet items, so a task missing from the packet disappears. Target type
	 * number 2 makes a BuildTask of type 1 keyed by building type, 3 a type 2 task keyed by tech
	 * type; other targets are skipped.
	 */
	private boolean onUpgradeQueue(CityTasksResp data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		SpeedupManager taskInfo = GameManager.getInstance().getSpeedupManager();
		// Every task gets this one start stamp in milliseconds of the monotonic clock plus the
		// server's remaining time as duration, so startTime is only comparable with other
		// System.nanoTime-based stamps, not with wall-clock time.
		long timeNow = System.nanoTime() / 1000000L;
		taskInfo.clearBuildTasks();
		TaskProgress monitor;
		for (int i = 0; i < data.getItemCount(); i++) {
			monitor = data.getItem(i);
			SetupReq express = monitor.getUpgrade();
			switch (express.getTargetType().getNumber()) {
			case 2:
				BuildTask upgradetask = new BuildTask();
				upgradetask.taskId = monitor.getId();
				upgradetask.startTime = timeNow;
				upgradetask.duration = monitor.getRemainTime();
				upgradetask.type = 1;
				upgradetask.targetId = express.getBuildingType().getNumber();
				taskInfo.add(upgradetask);
				break;
			case 3:
				BuildTask upgradetask2 = new BuildTask();
				upgradetask2.taskId = monitor.getId();
				upgradetask2.startTime = timeNow;
				upgradetask2.duration = monitor.getRemainTime();
				upgradetask2.type = 2;
				upgradetask2.targetId = express.getTechType().getNumber();
				taskInfo.add(upgradetask2);
				break;
			default:
				break;
			}
		}
		// During 2734 the upgrade reply sends 2042 with argument 2, the training reply sends
		// argument 3 and the military reply sends 2045, so each queue reply asks for the next one.
		if (ChatState.isFlagSet(2734)) {
			MessageSender.sendTypedRequest(2042, 2);
		}
		return false;
	}

	/**
	 * Handles the Q_TRAINING branch of onQueueDispatch. The training list is cleared and rebuilt
	 * with one SpeedupItem per item holding soldier count and type; unlike onTrainQueueResp, which
	 * fills the same list from arg1 31, slot and buildingId keep their defaults here.
	 */
	private boolean onTrainingQueue(CityTasksResp data, int error) {
		if (data == null || error != 0) {
			return false;
		}

		SpeedupManager taskInfo = GameManager.getInstance().getSpeedupManager();
		long timeNow = System.nanoTime() / 1000000L;

		taskInfo.clearTrainings();
		SpeedupItem item;
		TaskProgress it;
		BarrackReq train;
		for (int i = 0; i < data.getItemCount(); i++) {
			it = data.getItem(i);
			train = it.getTraining();

			item = new SpeedupItem();
			item.startTime = timeNow;
			item.duration = it.getRemainTime();
			item.taskId = it.getId();
			item.target.count = train.getSoldier().getCount();
			item.target.typeId = train.getSoldier().getType().getNumber();
			taskInfo.addTraining(item);
		}
		if (ChatState.isFlagSet(2734)) {
			MessageSender.sendTypedRequest(2042, 3);
		}
		return false;
	}

	/**
	 * Handles arg1 804. The mail is stored and acknowledged like other mail, and a message of type
	 * number 14 also triggers a full city sync and charge tracking.
	 */
	private boolean onChargeMessage(AckPacket packet, int error) {
		if (null == packet || error != 0) {
			return false;
		}

		PlayerInfo playerData = GameManager.getInstance().getPlayerInfo();
		if (null == playerData) {
			return false;
		}

		InforListRespBuilder messageBuilder = InforListResp.newBuilder();
		MessageBuilder contentBuilder = MessageBuilderFactory.newBuilder();
		contentBuilder.setType(RequestType.MARK_AS_READ);
		messageBuilder.setHeader(contentBuilder);

		// onPushAttackMsg runs after the acknowledgement header is built but before the packet is
		// sent, so the mail is already in its MailBox when MARK_AS_READ goes out; the other mail
		// handlers keep this order.
		onPushAttackMsg(packet, error);

		InforItemBuilder infoItemBuilder = InforItem.newBuilder();
		infoItemBuilder.setType(packet.getType());
		infoItemBuilder.setId(packet.getMail().getId());
		messageBuilder.addItem(infoItemBuilder);
		ChatState.hasUnread = true;
		MessageSender.sendPacket(messageBuilder.build());
		if (packet.getType().getNumber() == 14) {
			CityData data = GameManager.getInstance().getCityData();
			CitySyncInfoBuilder builder = CitySyncInfo.newBuilder();
			MessageBuilder messageBuilder2 = MessageBuilderFactory.newBuilder();
			messageBuilder2.setType(RequestType.SYNC_STH);
			builder.setHeader(messageBuilder2);
			builder.setCityId(data.id);
			builder.setSyncQueues(true);
			builder.setSyncTechs(true);
			builder.setSyncBuildings(true);
			builder.setSyncResources(true);
			builder.setSyncTroops(true);
			MessageSender.sendPacket(builder.build(), 82);
			try {
				// the charged amount is read from the digits in the mail text
				String s = packet.getMail().getContent();
				// All digit runs in the text are joined: for content reading "Paid 300" the split
				// gives an empty string and "300", so nums becomes "300".
				String[] result = s.split("[\\D]+");
				String nums = "";
				for (int i = 0; i < result.length; i++) {
					nums += result[i];
				}
				// Text with no digits leaves nums empty and parseInt throws, as it does for a
				// digit string beyond int range; the empty catch below takes both, and nothing is
				// tracked.
				int amount = Integer.parseInt(nums);
				// Integer division: 300 gives 30 gold, and any amount below 10 gives 0, which
				// skips trackCharge.
				int gold = amount / 10;
				if (gold > 0)
					ActivityTracker.trackCharge("Gold", gold, "CNY",
							amount, "Pay");

			} catch (Exception err) {
			}
		}
		return false;
	}
	/**
	 * Handles arg1 2612 by requesting a full SYNC_STH for the current city with 82 as the
	 * sendPacket argument; returns false.
	 */
	private boolean sendStatusSync(){
		CityData cityData = GameManager.getInstance().getCityData();
		CitySyncInfoBuilder builder = CitySyncInfo.newBuilder();
		MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
		messageBuilder.setType(RequestType.SYNC_STH);
		builder.setHeader(messageBuilder);
		builder.setCityId(cityData.id);
		builder.setSyncQueues(true);
		builder.setSyncTechs(true);
		builder.setSyncBuildings(true);
		builder.setSyncResources(true);
		builder.setSyncTroops(true);
		MessageSender.sendPacket(builder.build(), 82);
		return false;
	}
	/**
	 * Handles the Q_MILITARY branch of onQueueDispatch: clears the military list and adds one
	 * ActionRequest per item with state 162. Header type 2026 marks a union attack and 2027 a
	 * union reinforcement; any other type leaves item.type at its default.
	 */
	private boolean onMilitaryQueue(CityTasksResp packet, int error) {
		if (packet == null || error != 0) {
			return false;
		}
		SpeedupManager taskInfo = GameManager.getInstance().getSpeedupManager();
		taskInfo.clearMilitary();
		TaskProgress researchItem;
		AttackReq action;
		ActionRequest item;
		long timeNow = System.nanoTime() / 1000000L;
		for (int i = 0; i < packet.getItemCount(); i++) {
			researchItem = packet.getItem(i);
			action = researchItem.getMilitary();
			item = new ActionRequest();
			int type = action.getHeader().getType().getNumber();
			if (type == 2026)
				item.type = ActionType.MILIACTION_UNION_ATTACK;
			else if (type == 2027)
				item.type = ActionType.MILIACTION_UNION_REINFORCE;
			item.id = researchItem.getId();
			item.startTime = timeNow;
			item.duration = researchItem.getRemainTime();
			item.sourceId = action.getSourceId();
			item.sourceName = action.getSourceName();
			item.targetId = action.getTargetId();
			item.targetName = action.getTargetName();
			item.status = action.getStatus().getNumber();
			Amount amount = action.getTroops();
			item.troops.loadFromProto(amount);

			item.state = 162;
			taskInfo.addAction(item);
		}
		// During 2734 this sends 2045; a reply routed with arg1 2045 reaches onMilitaryListSync,
		// which asks for the knapsack while the flag is still set.
		if (ChatState.isFlagSet(2734)) {
			MessageSender.sendTypedRequest(2045);
		}
		return false;

	}

	/**
	 * Handles arg1 822: only a packet of type IN_GAME_POSTER becomes a level 2 notice and returns
	 * true; any other type returns false with no notice. The mail is neither stored nor marked
	 * read here.
	 */
	private boolean onInGamePoster(AckPacket packet, int error) {
		if (null == packet || error != 0) {
			return false;
		}

		PlayerInfo playerData = GameManager.getInstance().getPlayerInfo();
		if (null == playerData) {
			return false;
		}

		boolean result = true;

		if (packet.getType() != MessageType.IN_GAME_POSTER) {
			return false;
		}
		MailContent content = packet.getMail();
		NoticeManager.getInstance().scheduleShow();
		NotifyInfo info = new NotifyInfo();
		info.level = NotifyLevel.P_Level_2;
		info.text = content.getContent();
		NoticeManager.getInstance().addNotice(info);

		return result;
	}

	/**
	 * Handles arg1 807: stores the mail through onPushAttackMsg and acknowledges it by mail id in
	 * one MARK_AS_READ packet. onMessageRead runs the same steps for arg1 2505.
	 */
	private boolean onMarkReadMessage(AckPacket packet, int error) {
		if (null == packet || error != 0) {
			return false;
		}

		InforListRespBuilder messageBuilder = InforListResp.newBuilder();
		MessageBuilder contentBuilder = MessageBuilderFactory.newBuilder();
		contentBuilder.setType(RequestType.MARK_AS_READ);
		messageBuilder.setHeader(contentBuilder);

		onPushAttackMsg(packet, error);
		
		InforItemBuilder infoItemBuilder = InforItem.newBuilder();
		infoItemBuilder.setType(packet.getType());
		infoItemBuilder.setId(packet.getMail().getId());
		messageBuilder.addItem(infoItemBuilder);
		
		ChatState.hasUnread = true;

		MessageSender.sendPacket(messageBuilder.build());

		return false;
	}

	/**
	 * Handles arg1 823. A copy of the packet is kept in AppState.lastAckPacket before storing.
	 * Only a SCENARIO_BATTLE_REPORT puts its battle report id in the acknowledgement; other types
	 * send the item with its type alone. A scenario info request follows the acknowledgement.
	 */
	private boolean onScenarioReport(AckPacket packet, int error) {
		if (null == packet || error != 0) {
			return false;
		}

		InforListRespBuilder messageBuilder = InforListResp.newBuilder();
		MessageBuilder contentBuilder = MessageBuilderFactory.newBuilder();
		contentBuilder.setType(RequestType.MARK_AS_READ);
		messageBuilder.setHeader(contentBuilder);

		AppState.lastAckPacket = AckPacket.newBuilderFrom(packet).build();

		onPushAttackMsg(packet, error);

		InforItemBuilder infoItemBuilder = InforItem.newBuilder();
		infoItemBuilder.setType(packet.getType());
		if (MessageType.SCENARIO_BATTLE_REPORT == packet.getType()) {
			infoItemBuilder.setId(packet.getBattleReport().getId());
		}
		messageBuilder.addItem(infoItemBuilder);

		ChatState.hasUnread = true;

		MessageSender.sendPacket(messageBuilder.build());

		MessageSender.sendGetScenarioInfo();

		return false;
	}

	/**
	 * Handles arg1 819: stores and acknowledges the trade report by its id, and only the seller's
	 * side also triggers a full city sync.
	 */
	private boolean onSellerTrade(AckPacket packet, int error) {
		if (null == packet || error != 0) {
			return false;
		}

		InforListRespBuilder messageBuilder = InforListResp.newBuilder();
		MessageBuilder contentBuilder = MessageBuilderFactory.newBuilder();
		contentBuilder.setType(RequestType.MARK_AS_READ);
		messageBuilder.setHeader(contentBuilder);

		onPushAttackMsg(packet, error);

		InforItemBuilder infoItemBuilder = InforItem.newBuilder();
		infoItemBuilder.setType(packet.getType());
		infoItemBuilder.setId(packet.getTradeReport().getId());
		messageBuilder.addItem(infoItemBuilder);
		ChatState.hasUnread = true;
		MessageSender.sendPacket(messageBuilder.build());
		if(packet.getTradeReport().getSide()==TradeSide.TS_SELLER){
			CityData cityData = GameManager.getInstance().getCityData();
			CitySyncInfoBuilder builder = CitySyncInfo.newBuilder();
			MessageBuilder messageBuilder2 = MessageBuilderFactory.newBuilder();
			messageBuilder2.setType(RequestType.SYNC_STH);
			builder.setHeader(messageBuilder2);
			builder.setCityId(cityData.id);
			builder.setSyncQueues(true);
			builder.setSyncTechs(true);
			builder.setSyncBuildings(true);
			builder.setSyncResources(true);
			builder.setSyncTroops(true);
			MessageSender.sendPacket(builder.build(), 82);
		}
		return false;
	}

	/**
	 * Handles arg1 2505 with the same store-and-acknowledge steps as onMarkReadMessage.
	 */
	private boolean onMessageRead(AckPacket packet, int error) {
		if (null == packet || error != 0) {
			return false;
		}

		InforListRespBuilder messageBuilder = InforListResp.newBuilder();
		MessageBuilder contentBuilder = MessageBuilderFactory.newBuilder();
		contentBuilder.setType(RequestType.MARK_AS_READ);
		messageBuilder.setHeader(contentBuilder);

		onPushAttackMsg(packet, error);
		InforItemBuilder infoItemBuilder = InforItem.newBuilder();
		infoItemBuilder.setType(packet.getType());
		infoItemBuilder.setId(packet.getMail().getId());
		messageBuilder.addItem(infoItemBuilder);

		ChatState.hasUnread = true;

		MessageSender.sendPacket(messageBuilder.build());

		return false;
	}

	/**
	 * Handles arg1 815. The full city sync is sent for every valid packet; storing and
	 * acknowledging the mail happen only when the packet's type number is not 0.
	 */
	private boolean onMessageSyncStatus(AckPacket packet, int error) {
		if (null == packet || error != 0) {
			return false;
		}
		
		CityData cityData = GameManager.getInstance().getCityData();
		CitySyncInfoBuilder builder = CitySyncInfo.newBuilder();
		MessageBuilder messageBuilder2 = MessageBuilderFactory.newBuilder();
		messageBuilder2.setType(RequestType.SYNC_STH);
		builder.setHeader(messageBuilder2);
		builder.setCityId(cityData.id);
		builder.setSyncQueues(true);
		builder.setSyncTechs(true);
		builder.setSyncBuildings(true);
		builder.setSyncResources(true);
		builder.setSyncTroops(true);
		MessageSender.sendPacket(builder.build(), 82);
		if (packet.getType().getNumber() != 0) {
			InforListRespBuilder messageBuilder = InforListResp.newBuilder();
			MessageBuilder contentBuilder = MessageBuilderFactory.newBuilder();
			contentBuilder.setType(RequestType.MARK_AS_READ);
			messageBuilder.setHeader(contentBuilder);

			onPushAttackMsg(packet, error);
			InforItemBuilder infoItemBuilder = InforItem.newBuilder();
			infoItemBuilder.setType(packet.getType());
			infoItemBuilder.setId(packet.getMail().getId());
			messageBuilder.addItem(infoItemBuilder);

			ChatState.hasUnread = true;

			MessageSender.sendPacket(messageBuilder.build());
		}
		return false;
	}

	/**
	 * Handles arg1 2610: requests AL_GET_VAR_DAT first, then stores and acknowledges the report;
	 * the escape report id is set only for ALLIANCE_TROOPS_ESCAPE, otherwise the item carries its
	 * type alone.
	 */
	private boolean onAllianceEscapeReport(AckPacket packet, int error) {
		if (null == packet || error != 0) {
			return false;
		}

		MessageBuilder contentBuilder1 = MessageBuilderFactory.newBuilder();
		contentBuilder1.setType(RequestType.AL_GET_VAR_DAT);
		PacketFactoryBuilder packetBuilder = PacketFactory.newBuilder();
		packetBuilder.setHeader(contentBuilder1);
		MessageSender.sendPacket(packetBuilder.build());

		InforListRespBuilder messageBuilder = InforListResp.newBuilder();
		MessageBuilder contentBuilder = MessageBuilderFactory.newBuilder();
		contentBuilder.setType(RequestType.MARK_AS_READ);
		messageBuilder.setHeader(contentBuilder);

		onPushAttackMsg(packet, error);
		
		InforItemBuilder infoItemBuilder = InforItem.newBuilder();
		infoItemBuilder.setType(packet.getType());
		
		
		if (MessageType.ALLIANCE_TROOPS_ESCAPE == packet.getType()) {
			infoItemBuilder.setId(packet.getEscapeReport().getId());
		}
		
		messageBuilder.addItem(infoItemBuilder);
		ChatState.hasUnread = true;

		MessageSender.sendPacket(messageBuilder.build());

		return false;
	}

	/**
	 * Handles arg1 813: full city sync, then store and acknowledge; the escape report id is set
	 * only for TROOPS_ESCAPE_REPORT, otherwise the item carries its type alone.
	 */
	private boolean onTroopsEscapeReport(AckPacket packet, int error) {
		if (null == packet || error != 0) {
			return false;
		}
		
		CityData cityData = GameManager.getInstance().getCityData();
		CitySyncInfoBuilder builder = CitySyncInfo.newBuilder();
		MessageBuilder contentBuilder1 = MessageBuilderFactory.newBuilder();
		contentBuilder1.setType(RequestType.SYNC_STH);
		builder.setHeader(contentBuilder1);
		builder.setCityId(cityData.id);
		builder.setSyncQueues(true);
		builder.setSyncTechs(true);
		builder.setSyncBuildings(true);
		builder.setSyncResources(true);
		builder.setSyncTroops(true);
		MessageSender.sendPacket(builder.build(), 82);

		InforListRespBuilder messageBuilder = InforListResp.newBuilder();
		MessageBuilder contentBuilder = MessageBuilderFactory.newBuilder();
		contentBuilder.setType(RequestType.MARK_AS_READ);
		messageBuilder.setHeader(contentBuilder);

		onPushAttackMsg(packet, error);
		
		InforItemBuilder infoItemBuilder = InforItem.newBuilder();
		infoItemBuilder.setType(packet.getType());
		
		
		if (MessageType.TROOPS_ESCAPE_REPORT == packet.getType()) {
			infoItemBuilder.setId(packet.getEscapeReport().getId());
		}
		
		messageBuilder.addItem(infoItemBuilder);
		ChatState.hasUnread = true;

		MessageSender.sendPacket(messageBuilder.build());

		return false;
	}

	/**
	 * Handles arg1 2504 and 2506: clears UnionCache and the player's alliance fields (name null,
	 * state 0, rank 0, id 0), requests a full city sync, then stores and acknowledges the mail by
	 * its mail id.
	 */
	private boolean onClearBuildingState(AckPacket packet, int error) {
		if (null == packet || error != 0) {
			return false;
		}

		UnionCache.clear();

		PlayerInfo playerData = GameManager.getInstance().getPlayerInfo();
		playerData.unionName = null;
		playerData.state = 0;
		playerData.unionRank = 0;
		playerData.unionId = 0L;

		CityData cityData = GameManager.getInstance().getCityData();
		CitySyncInfoBuilder builder = CitySyncInfo.newBuilder();
		MessageBuilder contentBuilder1 = MessageBuilderFactory.newBuilder();
		contentBuilder1.setType(RequestType.SYNC_STH);
		builder.setHeader(contentBuilder1);
		builder.setCityId(cityData.id);
		builder.setSyncQueues(true);
		builder.setSyncTechs(true);
		builder.setSyncBuildings(true);
		builder.setSyncResources(true);
		builder.setSyncTroops(true);
		MessageSender.sendPacket(builder.build(), 82);

		InforListRespBuilder messageBuilder = InforListResp.newBuilder();
		MessageBuilder contentBuilder = MessageBuilderFactory.newBuilder();
		contentBuilder.setType(RequestType.MARK_AS_READ);
		messageBuilder.setHeader(contentBuilder);

		onPushAttackMsg(packet, error);
		
		InforItemBuilder infoItemBuilder = InforItem.newBuilder();
		infoItemBuilder.setType(packet.getType());
		infoItemBuilder.setId(packet.getMail().getId());
		messageBuilder.addItem(infoItemBuilder);
		
		
		ChatState.hasUnread = true;
		
		MessageSender.sendPacket(messageBuilder.build());

		return false;
	}

	/**
	 * Fills a Message from NetManager with the same layout handleMessage reads: what for the event
	 * kind, arg1 for the reply type, arg2 for the error and obj for the payload, then sends it
	 * through NetManager.
	 */
	protected void sendUiMessage(int code, int msgType, int error, Object obj) {
		NetManager api = NetManager.getInstance();
		Message msg = api.newMessage();
		msg.what = code;
		msg.arg1 = msgType;
		msg.arg2 = error;
		msg.obj = obj;
		api.sendMessage(msg);
	}

	/**
	 * Shared by onVarSyncStatusNet, onVarSyncUnit, onVarSyncNet and onDestroyedSync. The player
	 * counters overwrite CityInfo on every call, with experience and reputation both set to
	 * getRewardLimit; city level, stock, rates and resource cooldowns are applied only when the
	 * packet's city id is the current city.
	 */
	protected void applyStatusSync(ActionResult data) {
		CityInfo playerData = GameManager.getInstance().getItemData();
		playerData.experience = playerData.reputation = data.getRewardLimit();
		playerData.level = data.getRewardCount();
		playerData.skillPoints = data.getRewardExtra();
		playerData.freePoints = data.getRewardAmount();
		CityData cityData = GameManager.getInstance().getCityData();
		if (data.getCityId() == cityData.id) {
			cityData.level = data.getLevel();

			ResourceGenerator resGenerator = (ResourceGenerator) GameManager
					.getInstance().getTimerManager()
					.get("generateres");
			ResourceCost resCost = new ResourceCost();
			AttackLoot rate = new AttackLoot();
			AttackLoot bonusRate = new AttackLoot();

			for (int i = 0, count = data.getResourceCount(); i < count; ++i) {
				ResourceEntry resEntry = data.getResource(i);
				if (ResourceType.COPPER == resEntry.getType()) {
					resCost.copper = resEntry.getValue();
				} else if (ResourceType.FOOD == resEntry.getType()) {
					resCost.grain = resEntry.getValue();
				} else if (ResourceType.GOLD == resEntry.getType()) {
					resCost.gold = resEntry.getValue();
				} else if (ResourceType.IRON == resEntry.getType()) {
					resCost.iron = resEntry.getValue();
				} else if (ResourceType.POPULATION == resEntry.getType()) {
					resCost.population = resEntry.getValue();
				} else if (ResourceType.STONE == resEntry.getType()) {
					resCost.stone = resEntry.getValue();
				} else if (ResourceType.WOOD == resEntry.getType()) {
					resCost.wood = resEntry.getValue();
				}
			}

			int rateCount = data.getRateCount();
			SpeedupManager marchInfo = GameManager.getInstance().getSpeedupManager();
			// Cooldowns are cleared before the rate loop, and only FOOD, IRON, STONE and WOOD set
			// one again, with actions 4, 5, 3 and 2; copper and population get none from this
			// loop.
			marchInfo.clearCooldowns();
			for (int i = 0; i < rateCount; i++) {
				ResourceEntry2 entry = data.getRate(i);
				if (ResourceType.COPPER == entry.getType()) {
					// Rates are scaled by 1000 and narrowed to float: a rate of 0.25 becomes
					// 250.0.
					rate.copper = (float) (entry.getRate() * 1000.0);
				} else if (ResourceType.FOOD == entry.getType()) {
					rate.food = (float) (entry.getRate() * 1000.0);
					CooldownInfo boost = new CooldownInfo();
					boost.action = 4;
					// A positive boost time records the boost as type 183 starting now in
					// monotonic milliseconds; otherwise the cooldown for this action is still
					// passed to setCooldown, with every value zero.
					if (entry.getBoostTime() > 0L) {
						boost.rate = entry.getBoostValue();
						boost.startTime = System.nanoTime() / 1000000L;
						boost.duration = entry.getBoostTime();
						boost.type = 183;
					} else {
						boost.rate = 0;
						boost.startTime = 0L;
						boost.duration = 0L;
						boost.type = 0;
					}
					marchInfo.setCooldown(boost);
				} else if (ResourceType.IRON == entry.getType()) {
					rate.iron = (float) (entry.getRate() * 1000.0);
					CooldownInfo boost = new CooldownInfo();
					boost.action = 5;
					if (entry.getBoostTime() > 0L) {
						boost.rate = entry.getBoostValue();
						boost.startTime = System.nanoTime() / 1000000L;
						boost.duration = entry.getBoostTime();
						boost.type = 183;
					} else {
						boost.rate = 0;
						boost.startTime = 0L;
						boost.duration = 0L;
						boost.type = 0;
					}
					marchInfo.setCooldown(boost);
				} else if (ResourceType.POPULATION == entry.getType()) {
					rate.population = (float) (entry.getRate() * 1000.0);
				} else if (ResourceType.STONE == entry.getType()) {
					rate.stone = (float) (entry.getRate() * 1000.0);
					CooldownInfo boost = new CooldownInfo();
					boost.action = 3;
					if (entry.getBoostTime() > 0L) {
						boost.rate = entry.getBoostValue();
						boost.startTime = System.nanoTime() / 1000000L;
						boost.duration = entry.getBoostTime();
						boost.type = 183;
					} else {
						boost.rate = 0;
						boost.startTime = 0L;
						boost.duration = 0L;
						boost.type = 0;
					}
					marchInfo.setCooldown(boost);
				} else if (ResourceType.WOOD == entry.getType()) {
					rate.wood = (float) (entry.getRate() * 1000.0);
					CooldownInfo boost = new CooldownInfo();
					boost.action = 2;
					if (entry.getBoostTime() > 0L) {
						boost.rate = entry.getBoostValue();
						boost.startTime = System.nanoTime() / 1000000L;
						boost.duration = entry.getBoostTime();
						boost.type = 183;
					} else {
						boost.rate = 0;
						boost.startTime = 0L;
						boost.duration = 0L;
						boost.type = 0;
					}
					marchInfo.setCooldown(boost);
				}
			}

			// Bonus rates use the same scaling by 1000; a GOLD entry matches no branch in either
			// rate loop and is skipped.
			for (int i = 0; i < data.getBonusRateCount(); i++) {
				ResourceEntry2 entry = data.getBonusRate(i);
				if (ResourceType.COPPER == entry.getType()) {
					bonusRate.copper = (float) (entry.getRate() * 1000.0);
				} else if (ResourceType.FOOD == entry.getType()) {
					bonusRate.food = (float) (entry.getRate() * 1000.0);
				} else if (ResourceType.IRON == entry.getType()) {
					bonusRate.iron = (float) (entry.getRate() * 1000.0);
				} else if (ResourceType.POPULATION == entry.getType()) {
					bonusRate.population = (float) (entry.getRate() * 1000.0);
				} else if (ResourceType.STONE == entry.getType()) {
					bonusRate.stone = (float) (entry.getRate() * 1000.0);
				} else if (ResourceType.WOOD == entry.getType()) {
					bonusRate.wood = (float) (entry.getRate() * 1000.0);
				}
			}

			// The generator receives whole objects. A resource missing from the packet is passed
			// on with the ResourceCost or AttackLoot default rather than keeping its old value.
			resGenerator.setStock(resCost);
			resGenerator.setCapacity(rate);
			resGenerator.setProduction(bonusRate);
		}
	}
	/**
	 * One HeartbeatInfo reused by every sendHeartbeat call, which overwrites all four fields
	 * before each send.
	 */
	private HeartbeatInfo heartbeatInfo = new HeartbeatInfo();
	/**
	 * Handles arg1 3: stamps the session id, session token, game socket id and a monotonic
	 * millisecond timestamp, then hands the object to the heartbeat timer if one is registered.
	 * Returns true even when no timer is found.
	 */
	protected boolean sendHeartbeat() {
		heartbeatInfo.sessionId = ChatState.sessionId;
		heartbeatInfo.sessionToken = ChatState.sessionToken;
		heartbeatInfo.socketId = "SOCKETID_GAMEWORLD";
		heartbeatInfo.timestamp = System.nanoTime() / 1000000L;
		HeartbeatTask task = (HeartbeatTask) GameManager.getInstance()
				.getTimerManager().get("heartbeat");
		if (task != null)
			task.send(heartbeatInfo);
		return true;
	}

	/**
	 * Dispatches on msg.what and returns the chosen handler's result, or false for unknown events
	 * and unlisted arg1 values. Each cast of msg.obj must match the payload the sender stored
	 * there, or a ClassCastException is thrown.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean ret = false;
		switch (msg.what) {
		case 61440: {
			String socketId = (String) msg.obj;
			// A successful connect (arg2 0) of the game socket always sends the id check; the
			// login socket sends the login request only during the 2734 sequence.
			if (msg.arg2 == 0 && "SOCKETID_GAMEWORLD".equals(socketId)) {
				sendGameworldSocket();
			} else if (msg.arg2 == 0 && "SOCKETID_LOGIN".equals(socketId)) {
				if (ChatState.isFlagSet(2734)) {
					sendLoginSocket();
				}
			}
			// The connection's timer is stopped whatever arg2 holds, as long as a connection with
			// this id exists.
			SocketConnection conn = NetManager.getInstance().getSocketManager()
					.findConnection(socketId);
			if (conn != null) {
				conn.stopTimer();
			}
		}
			break;
		case 61442: {
			// Replies are routed by arg1 alone. Several values share a handler (42/43, 87/2045,
			// 802/2611, 816/2614, 817/2613, 2504/2506), and 808, 809 and 812 only set a ChatState
			// flag, leaving ret false.
			if (1 == msg.arg1) {
				if (ChatState.isFlagSet(2734)) {
					// A re-login reply outside the 2734 sequence is ignored and returns false.
					ret = onReLoginResp((ResponseMessage) msg.obj, msg.arg2);
				}
			} else if (41 == msg.arg1) {
				ret = onSessionCheck((NetResponse) msg.obj, msg.arg2);
			} else if (42 == msg.arg1 || 43 == msg.arg1) {
				ret = onEndExploreResp((ExploreReport) msg.obj, msg.arg2);
			} else if (805 == msg.arg1) {
				ret = onChatMessage((ChatMessage) msg.obj, msg.arg2);
			} else if (72 == msg.arg1) {
				ret = onVarSyncUnit((ActionResult) msg.obj, msg.arg2);
			} else if (74 == msg.arg1) {
				ret = onDestroyedSync((ActionResult) msg.obj, msg.arg2);
			} else if (82 == msg.arg1) {
				ret = onVarSyncStatusNet((ActionResult) msg.obj, msg.arg2);
			} else if (73 == msg.arg1) {
				ret = onVarSyncNet((ActionResult) msg.obj, msg.arg2);
			} else if (15 == msg.arg1) {
				ret = onReportList((ItemPacket) msg.obj, msg.arg2);
			} else if (4 == msg.arg1) {
				ret = onLogoutResp((NetResponse) msg.obj, msg.arg2);
			} else if (7 == msg.arg1) {
				ret = onPlayerInfoSync((DefaultsReply) msg.obj, msg.arg2);
			} else if (31 == msg.arg1) {
				ret = onQueueResp((CityTasksResp) msg.obj, msg.arg2);
			} else if (44 == msg.arg1) {
				ret = onGameSync((ChatPacket) msg.obj, msg.arg2);
			} else if (67 == msg.arg1) {
				ret = onPlayerStatusList((HeroListReply) msg.obj, msg.arg2);
			} else if (17 == msg.arg1) {
				ret = onSwitchServer((DefaultsReply) msg.obj, msg.arg2);
			} else if (3 == msg.arg1) {
				ret = sendHeartbeat();
			} else if (2500 == msg.arg1) {
				ret = onArAgreeResp((TaskPacket) msg.obj, msg.arg2);
			} else if (2504 == msg.arg1) {
				ret = onClearBuildingState((AckPacket) msg.obj, msg.arg2);
			} else if (2506 == msg.arg1) {
				ret = onClearBuildingState((AckPacket) msg.obj, msg.arg2);
			} else if (2501 == msg.arg1) {
				ret = onRoleChanged((ActionResult2) msg.obj, msg.arg2);
			} else if (2043 == msg.arg1) {
				ret = onSyncData((ListResultMessage) msg.obj, msg.arg2);
			} else if (2021 == msg.arg1) {
				ret = onMyUnionInfo((StatusMessage) msg.obj, msg.arg2);
			} else if (2042 == msg.arg1) {
				ret = onQueueDispatch((CityTasksResp) msg.obj, msg.arg2);
			} else if (813 == msg.arg1) {
				ret = onTroopsEscapeReport((AckPacket) msg.obj, msg.arg2);
			} else if (802 == msg.arg1 || 2611 == msg.arg1) {
				ret = onBattleReport((CityAlertInfo) msg.obj, msg.arg2);
			} else if (87 == msg.arg1 || 2045 == msg.arg1) {
				ret = onMilitaryListSync((AlertListResp) msg.obj, msg.arg2);
			} else if (2610 == msg.arg1) {
				ret = onAllianceEscapeReport((AckPacket) msg.obj, msg.arg2);
			} else if (2612 == msg.arg1) {
				ret = sendStatusSync();
			} else if (817 == msg.arg1 || 2613 == msg.arg1) {
				ret = onInfoComing((AckPacket) msg.obj, msg.arg2);
			} else if (816 == msg.arg1 || 2614 == msg.arg1) {
				ret = onCancelQueueResp((FlagPacket) msg.obj, msg.arg2);
			} else if (2615 == msg.arg1) {
				ret = onCancelQueue((FlagPacket) msg.obj, msg.arg2);
			} else if (2507 == msg.arg1) {
				ret = onUnionAttack((CityAlertInfo) msg.obj, msg.arg2);
			} else if (818 == msg.arg1) {
				ret = onRoleLevelChanged((PeerageInfo) msg.obj, msg.arg2);
			} else if (808 == msg.arg1 || 809 == msg.arg1) {
				ChatState.hasNewJob = true;
			} else if (812 == msg.arg1) {
				ChatState.peerUnread = true;
			} else if (811 == msg.arg1) {
				ret = onResourceReward((ErrorPacket) msg.obj, msg.arg2);
			} else if (815 == msg.arg1) {
				ret = onMessageSyncStatus((AckPacket) msg.obj, msg.arg2);
			} else if (2505 == msg.arg1) {
				ret = onMessageRead((AckPacket) msg.obj, msg.arg2);
			} else if (819 == msg.arg1) {
				ret = onSellerTrade((AckPacket) msg.obj, msg.arg2);
			} else if (18 == msg.arg1) {
				ret = onBuildingLevelSync((MoveResp) msg.obj, msg.arg2);
			} else if (2609 == msg.arg1) {
				ret = onVarDataResp((PacketFactory) msg.obj, msg.arg2);
			} else if (804 == msg.arg1) {
				ret = onChargeMessage((AckPacket) msg.obj, msg.arg2);
			} else if (822 == msg.arg1) {
				ret = onInGamePoster((AckPacket) msg.obj, msg.arg2);
			} else if (807 == msg.arg1) {
				ret = onMarkReadMessage((AckPacket) msg.obj, msg.arg2);
			} else if (8 == msg.arg1) {
				ret = onResourceUpdate((BuildResponse) msg.obj, msg.arg2);
			} else if (823 == msg.arg1) {
				ret = onScenarioReport((AckPacket) msg.obj, msg.arg2);
			}
		}
			break;
		case 61441:
		case 61443:
		case 61446:
			// The game connection is lost (closed, not sending, or a request got no answer) while
			// in the game: the 2734 sequence logs in again with the stored account and resyncs.
			if ((msg.what != 61441 || msg.arg2 != 0) && "SOCKETID_GAMEWORLD".equals(msg.obj) && AppState.inGame
					&& !ChatState.isFlagSet(2734) && !ChatState.isFlagSet(2737)) {
				// 61441 counts only with a nonzero arg2, while 61443 and 61446 count whatever arg2
				// holds. Requiring both flags clear keeps a second loss from restarting a sequence
				// already under way.
				ChatState.setFlag(2734);
				MessageSender.closeSocket("SOCKETID_GAMEWORLD");
				MessageSender.sendToSocket("SOCKETID_LOGIN", ServerSettings.loginHost, ServerSettings.loginPort);
			}
			break;
		default:
			break;
		}
		return ret;
	}

	/**
	 * Handles arg1 82. Only a packet for the current city is applied: status sync, army loaded
	 * into cityData.queue and a MainActivity refresh (182); any other city just logs.
	 */
	protected boolean onVarSyncStatusNet(ActionResult data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		CityData cityData = GameManager.getInstance().getCityData();
		if (data.getCityId() == cityData.id) {
			applyStatusSync(data);

			Amount amount = data.getArmy();
			cityData.queue.loadFromProto(amount);
			MainActivity activity = (MainActivity) ActivityHolder.activity;
			if (activity != null) {
				activity.postMessage(8, 182, 0, null, null);
			}
		}
		Log.e("falcon", "Var Syn Sth net socket -----");
		return false;
	}

	/**
	 * Queue replies for arg1 2042 fill SpeedupManager, while onQueueResp fills SpeedupManager from arg1 31.
	 */
	protected boolean onQueueDispatch(CityTasksResp data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		if (data.getQueueType() == QueueType.Q_UPGRADE) {
			return onUpgradeQueue(data, error);
		} else if (data.getQueueType() == QueueType.Q_TRAINING) {
			return onTrainingQueue(data, error);
		} else if (data.getQueueType() == QueueType.Q_MILITARY) {
			return onMilitaryQueue(data, error);
		}
		return false;
	}

	/**
	 * Handles arg1 2615: removes the task with the packet's id from the general task list,
	 * refreshes MainActivity (178) and cancels the default notice.
	 */
	protected boolean onCancelQueue(FlagPacket data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		long id = data.getId();
		GameManager.getInstance().getSpeedupManager().removeTask(id);
		if (ActivityHolder.activity != null
				&& ActivityHolder.activity instanceof MainActivity) {
			((MainActivity) ActivityHolder.activity)
					.postMessage(8, 178, 0, null, null);
		}
		AnalyticsHelper.getInstance().cancelNotice(AnalyticsHelper.DEFAULT_TYPE);
		return false;
	}

	/**
	 * Handles arg1 41; during the 2734 sequence it sends the join request for the stored player
	 * id.
	 */
	protected boolean onSessionCheck(NetResponse data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		if (ChatState.isFlagSet(2734)) {
			MessageSender
					.sendJoin(GameManager.getInstance().getPlayerInfo().playerId);
		}
		return false;
	}

	/**
	 * Reached only during the 2734 sequence, as handleMessage checks the flag first. Stores the
	 * new account id and login token, then closes the login socket and reopens the game socket
	 * with the stored session id and token.
	 */
	protected boolean onReLoginResp(ResponseMessage data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		Log.e("heron", "onReLoginResp success");
		ChatState.accountId = data.getAccountId();
		ChatState.loginToken = data.getLoginToken();
		MessageSender.closeSocket("SOCKETID_LOGIN");
		MessageSender.sendToSocket("SOCKETID_GAMEWORLD", ChatState.sessionId,
				ChatState.sessionToken);

		return false;
	}

	/**
	 * Handles arg1 67: rebuilds the ApplyList from the packet's heroes and calls finish once all
	 * are added. During 2734 a player in an alliance asks for its alliance info, and one with
	 * unionId 0 asks for the knapsack.
	 */
	protected boolean onPlayerStatusList(HeroListReply data, int error) {
		if (data == null || error != 0) {
			return false;
		}

		ApplyList applyList = GameManager.getInstance().getApplyList();
		applyList.clear();
		ApplyEntry applyEntry;
		for (int i = 0; i < data.getCount(); ++i) {
			HeroInfo info = data.getHero(i);
			applyEntry = new ApplyEntry();
			applyEntry.fromProto(info);
			applyList.add(applyEntry);
		}
		applyList.finish();

		PlayerInfo player = GameManager.getInstance().getPlayerInfo();
		if (ChatState.isFlagSet(2734)) {
			if (player.unionId != 0L) {
				MessageBuilder builder = MessageBuilderFactory.newBuilder();
				builder.setType(RequestType.AL_GET_ALLIANCE_INFO);
				AllianceInfoBuilder message = StringValueMessage.newBuilder();
				message.setHeader(builder);
				message.setAllianceId(player.unionId);
				MessageSender.sendPacket(message.build());
			} else {
				MessageSender.sendGetKnapsack(player.playerId);
			}
		}

		return false;
	}

	/**
	 * Handles arg1 805. The content is filtered once and the filtered copy is what gets stored and
	 * posted. Loudspeaker messages become level 1 notices before the blacklist check, so they show
	 * even from blacklisted senders; other messages from blacklisted senders are dropped. Returns
	 * true for those two cases and false otherwise, including an unknown channel, which is
	 * dropped.
	 */
	protected boolean onChatMessage(ChatMessage data, int error) {
		if (data == null || error != 0) {
			return false;
		}

		boolean result = false;
		ChatMsgBuilder builder = data.toBuilder();
		String message = data.getContent();
		message = SensitiveWordFilter.getInstance().filter(message);
		builder.setContent(message);
		ChatMessage filteredMessage = builder.build();
		if (filteredMessage.getChannel() == ChatType.CHT_LOUDSPEAKER) {
			NoticeManager.getInstance().scheduleShow();
			NotifyInfo info = new NotifyInfo();
			info.level = NotifyLevel.P_Level_1;
			// Notice text is the sender name, a full-width colon and the filtered message.
			info.text = data.getSenderName() + "：" + message;
			NoticeManager.getInstance().addNotice(info);
			result = true;
		} else if (GameManager.getInstance().getBlacklistStore()
				.isBlacklisted(filteredMessage.getSenderId())) {
			result = true;
		} else if (filteredMessage.getChannel() == ChatType.CHT_ALLIANCE) {
			GameManager.getInstance().getDescData().add(filteredMessage);
			if (ActivityHolder.activity != null
					&& ActivityHolder.activity instanceof MainActivity) {
				((MainActivity) ActivityHolder.activity).postMessage(
						8, 173, 0, filteredMessage, null);
			}
		} else if (filteredMessage.getChannel() == ChatType.CHT_PLAYER) {
			GameManager.getInstance().getExtraData().add(filteredMessage);
			// Only private messages set ChatState.unread.
			ChatState.unread = true;
			if (ActivityHolder.activity != null
					&& ActivityHolder.activity instanceof MainActivity) {
				((MainActivity) ActivityHolder.activity).postMessage(
						8, 173, 0, filteredMessage, null);
			}
		} else if (filteredMessage.getChannel() == ChatType.CHT_WORLD) {
			GameManager.getInstance().getNameData().add(filteredMessage);
			if (ActivityHolder.activity != null
					&& ActivityHolder.activity instanceof MainActivity) {
				((MainActivity) ActivityHolder.activity).postMessage(
						8, 173, 0, filteredMessage, null);
			}
		}
		return result;
	}

	/**
	 * Handles arg1 44: reloads CityData from the packet, keeps the earlier city selection and
	 * clears flag 2737, ending that sequence.
	 */
	protected boolean onGameSync(ChatPacket data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		CityData cityData = GameManager.getInstance().getCityData();
		long previousId = cityData.cityId.get();
		cityData.loadFromProto(data.getCityInfo());
		// cityId keeps the earlier value when one was set and the loaded city differs: with cityId
		// 12 and a loaded id 30, cityId goes back to 12; with cityId 0 it keeps what loadFromProto
		// left.
		if (previousId > 0L && previousId != cityData.id) {
			cityData.cityId.set(previousId);
		}
		ChatState.clearFlag(2737);
		if (ActivityHolder.activity != null
				&& ActivityHolder.activity instanceof MainActivity) {
			MainActivity activity = (MainActivity) ActivityHolder.activity;
			if (activity != null) {
				activity.postMessage(8, 171, 0, null, null);
			}
			// The refresh is both posted to MainActivity and sent through NetManager, but only
			// while MainActivity is the current activity.
			sendUiMessage(8, 171, 0, null);
		}

		return false;
	}

	/**
	 * Handles arg1 42 and 43. The report is wrapped in an EXPLORE_REPORT AckPacket so it is stored
	 * like mail, then acknowledged by report id; the march action is removed, a sync is queued,
	 * and a FOUND_CHEST result also asks for the knapsack.
	 */
	protected boolean onEndExploreResp(ExploreReport data, int error) {
		Log.v("falcon", "SocketAutoRespListener::onEndExploreResp Error:" + error);
		if (data == null || error != 0) {
			return false;
		}

		AckPacketBuilder ackPacketBuilder = AckPacket.newBuilder();
		ackPacketBuilder.setType(MessageType.EXPLORE_REPORT);
		ackPacketBuilder.setExploreReport(data);

		onPushAttackMsg(ackPacketBuilder.build(), error);

		InforListRespBuilder inforListRespBuilder = InforListResp.newBuilder();
		MessageBuilder markAsReadBuilder = MessageBuilderFactory.newBuilder();
		markAsReadBuilder.setType(RequestType.MARK_AS_READ);
		inforListRespBuilder.setHeader(markAsReadBuilder);

		InforItemBuilder builder = InforItem.newBuilder();
		builder.setType(MessageType.EXPLORE_REPORT);
		builder.setId(data.getReportId());
		inforListRespBuilder.addItem(builder);
		ChatState.hasUnread = true;

		MessageSender.sendPacket(inforListRespBuilder.build());

		GameManager.getInstance().getSpeedupManager().removeAction(data.getMarchId());
		CityData cityData = GameManager.getInstance().getCityData();
		SyncRequestor synct = (SyncRequestor) GameManager.getInstance()
				.getTimerManager().get("syncnetdata");
		CitySyncInfoBuilder builderSync = CitySyncInfo.newBuilder();

		MessageBuilder buildTech = MessageBuilderFactory.newBuilder();
		buildTech.setType(RequestType.GET_VAR_DAT_FOR_MILITARY);
		buildTech.setId(data.getMarchId());
		builderSync.setCityId(cityData.id);
		builderSync.setHeader(buildTech);
		builderSync.setSyncMilitary(true);
		builderSync.setSyncQueues(true);
		builderSync.setSyncTechs(true);
		builderSync.setSyncBuildings(true);
		builderSync.setSyncResources(true);
		builderSync.setSyncTroops(true);
		// The sync goes onto the syncnetdata timer rather than straight to the socket, as request
		// type 74 with id 0, attempts 1 and timeout 50000. Its header carries the march id, and
		// onDestroyedSync, which handles arg1 74, marks type 74 syncs done by header id.
		SyncRequest request = synct.obtainRequest();
		request.requestType = 74;
		request.id = 0L;
		request.payload = builderSync.build();
		request.attempts = 1;
		request.timeout = 50000L;
		synct.addRequest(request);
		if (data.getEvent() == ExploreResult.FOUND_CHEST)
			MessageSender
					.sendGetKnapsack(GameManager.getInstance().getPlayerInfo().playerId);

		return false;
	}

	/**
	 * Handles arg1 87 and 2045. The header type of the whole list decides how every alert is read:
	 * 87 makes BeAttackedAction entries with tile and attacker position, 2045 makes
	 * UnionBeAttackedAction entries named from the city config, and any other type adds nothing.
	 * Bad input returns true.
	 */
	protected boolean onMilitaryListSync(AlertListResp data, int error) {
		if (data == null || error != 0) {
			return true;
		}

		int reqType = data.getHeader().getType().getNumber();
		for (int i = 0; i < data.getCount(); ++i) {

			CityAlertInfo info = data.getAlert(i);
			switch (reqType) {
			case 87: {
				BeAttackedAction e = new BeAttackedAction();

				e.attackerId = info.getAttackerId();
				e.attackerName = info.getAttackerName();

				e.startTime = System.nanoTime() / 1000000L;
				e.duration = info.getRemainTime();
				ResTileInfo resInfo = info.getTile();
				e.target.loadFromProto(resInfo);
				Amount amount = info.getTroops();
				e.troops.loadFromProto(amount);
				e.fromPos.x = info.getPosition().getX();
				e.fromPos.y = info.getPosition().getY();
				e.targetName = info.getTargetName();
				e.fromName = info.getAggressorCityName();
				e.id = info.getActionId();

				e.state = 192;
				GameManager.getInstance().getSpeedupManager().addBeAttacked(e);

			}
				break;
			case 2045: {
				UnionBeAttackedAction e = new UnionBeAttackedAction();
				e.attackerId = info.getAttackerId();

				e.attackerName = info.getAttackerName();
				e.startTime = System.nanoTime() / 1000000L;
				e.duration = info.getRemainTime();
				int cityId = info.getTargetCityId();
				e.targetName = ConfigManager.getInstance().getCityConfigs(false)
						.get(cityId).name;
				Amount amount = info.getTroops();
				e.troops.loadFromProto(amount);
				e.id = info.getActionId();
				e.state = 192;
				GameManager.getInstance().getSpeedupManager().addBeAttacked(e);
			}
				break;
			default:
				break;
			}
		}
		// Each list type advances only its own sequence: 87 during 2737 asks for the current
		// city's info, 2045 during 2734 asks for the knapsack.
		if (ChatState.isFlagSet(2737)
				&& reqType == 87) {
			MessageSender.sendGetCityInfo(GameManager.getInstance()
					.getCityData().cityId.get(), (String) null);
		}
		if (ChatState.isFlagSet(2734)
				&& reqType == 2045) {
			MessageSender
			.sendGetKnapsack(GameManager.getInstance().getPlayerInfo().playerId);
		}

		return false;
	}

	/**
	 * Stores one report or mail packet in a MailBox chosen by its type number, sets the unread
	 * flags and shows a notice; the store-and-acknowledge handlers all call it before sending
	 * MARK_AS_READ.
	 */
	protected boolean onPushAttackMsg(AckPacket data, int error) {
		Log.v("falcon", "SocketAutoRespListener::onPushAttackMsg Error:" + error);
		if (data == null || error != 0) {
			return false;
		}

		int type = data.getType().getNumber();
		MailBox mailBox;
		// Types 1 and 9 go to getCostInfo when the packet names an alliance and to getTitleInfo
		// otherwise; 8 goes to getDescInfo, 5 to getCostInfo and anything else to getTimeInfo.
		// Example: type 9 with alliance id 0 lands in getTitleInfo.
		if (1 == type || 9 == type) {
			if (data.getAllianceId() != 0L) {
				mailBox = GameManager.getInstance().getCostInfo();
			} else {
				mailBox = GameManager.getInstance().getTitleInfo();
			}
		} else if (8 == type) {
			mailBox = GameManager.getInstance().getDescInfo();
		} else if (5 == type) {
			mailBox = GameManager.getInstance().getCostInfo();
		} else {
			mailBox = GameManager.getInstance().getTimeInfo();
		}

		AckPacket dataToSave;
		// Only types 5 and 4 have title and content passed through SensitiveWordFilter into a
		// rebuilt packet; all other types are stored as received.
		if (5 == type || 4 == type) {
			AckPacketBuilder builder = data.toBuilder();
			String commenterName = data.getMail().getTitle();
			commenterName = SensitiveWordFilter.getInstance().filter(commenterName);
			String commentContent = data.getMail().getContent();
			commentContent = SensitiveWordFilter.getInstance().filter(commentContent);
			MailContentBuilder contentBuilder = data.getMail().toBuilder();
			contentBuilder.setTitle(commenterName);
			contentBuilder.setContent(commentContent);
			builder.setMail(contentBuilder.build());
			dataToSave = builder.build();
		} else {
			dataToSave = data;
		}

		MailEntry entry = new MailEntry();
		entry.content = dataToSave;
		// New entries start in state 0, and MailActivity.isOpen is set to true for every stored
		// packet.
		entry.state = 0;
		mailBox.add(entry);
		ChatState.hasUnread = true;
		MailActivity.isOpen = true;
		MessageNotifier.showNotice(data);

		return false;
	}

	/**
	 * Handles arg1 15: stores every report and acknowledges them all in one MARK_AS_READ packet.
	 * An empty list sends nothing and leaves the unread flag alone.
	 */
	protected boolean onReportList(ItemPacket data, int error) {
		if (data == null || error != 0) {
			return false;
		}

		InforListRespBuilder inforListRespBuilder = InforListResp.newBuilder();
		MessageBuilder markAsReadBuilder = MessageBuilderFactory.newBuilder();
		markAsReadBuilder.setType(RequestType.MARK_AS_READ);
		inforListRespBuilder.setHeader(markAsReadBuilder);

		for (int i = 0; i < data.getReportCount(); i++) {
			AckPacket ack = data.getReport(i);

			onPushAttackMsg(ack, error);

			InforItemBuilder ib = InforItem.newBuilder();
			ib.setType(ack.getType());

			// The id comes from whichever sub-message the type uses: battle reports, explore and
			// envoy reports, trade reports, the two escape kinds, and the mail for everything
			// else.
			if (ack.getType() == MessageType.BATTLE_REPORT || ack.getType() == MessageType.ALLIANCE_BATTLE_REPORT || ack.getType() == MessageType.SCENARIO_BATTLE_REPORT) {
				ib.setId(ack.getBattleReport().getId());
			} else if (ack.getType() == MessageType.EXPLORE_REPORT
					|| ack.getType() == MessageType.SEND_ENVOY_REPORT) {
				ib.setId(ack.getExploreReport().getReportId());
			} else if (ack.getType() == MessageType.TRANSACTION_REPORT) {
				ib.setId(ack.getTradeReport().getId());
			} else if (ack.getType() == MessageType.TROOPS_ESCAPE_REPORT) {
				ib.setId(ack.getEscapeReport().getId());
			} else if (ack.getType() == MessageType.ALLIANCE_TROOPS_ESCAPE) {
				ib.setId(ack.getEscapeReport().getId());
			} else {
				ib.setId(ack.getMail().getId());
			}
			inforListRespBuilder.addItem(ib);
		}

		if (data.getReportCount() > 0) {
			ChatState.hasUnread = true;

			MessageSender.sendPacket(inforListRespBuilder.build());
		}

		return false;
	}

	/**
	 * Handles arg1 7: level and experience go to PlayerInfo, the rest of the hero status to
	 * CityInfo through update, and the knapsack is loaded; during 2734 it asks for the friend
	 * list.
	 */
	protected boolean onPlayerInfoSync(DefaultsReply data, int error) {
		if (data == null || error != 0) {
			return false;
		}

		PlayerInfo playerInfo = GameManager.getInstance().getPlayerInfo();
		CityInfo playerData = GameManager.getInstance().getItemData();
		HeroInfo2 info = data.getPlayerStatus();

		playerInfo.level = info.getLevel();
		playerInfo.experience = info.getExperience();
		playerData.update(info);
		GameManager.getInstance().getGoodsManager().load(data.getKnapsack());
		if (ChatState.isFlagSet(2734)) {
			MessageSender.sendGetFriends();
		}
		return false;
	}

	/**
	 * Handles arg1 31 by queue type, the counterpart of onQueueDispatch for arg1 2042. Bad input
	 * and an unknown queue type both return true; the three branches return their handler's
	 * result.
	 */
	protected boolean onQueueResp(CityTasksResp data, int error) {
		if (data == null || error != 0) {
			return true;
		}
		Log.i("osprey", "---onQueueResp: ----" + "queuetype:"
				+ data.getQueueType().getNumber());

		if (data.getQueueType() == QueueType.Q_UPGRADE) {
			return onBuildQueueResp(data, error);
		} else if (data.getQueueType() == QueueType.Q_TRAINING) {
			return onTrainQueueResp(data, error);
		} else if (data.getQueueType() == QueueType.Q_MILITARY) {
			return onMilitaryQueueResp(data, error);
		}
		return true;
	}

	/**
	 * Handles arg1 2507: records a union attack action with state 191, named after the target
	 * city's config, and refreshes MainActivity (177). hasAction is read before addAction, so only
	 * the first push for an action id can raise a notice.
	 */
	protected boolean onUnionAttack(CityAlertInfo data, int error) {
		if (data == null || error != 0) {
			return false;
		}

		ActionRequest item = new ActionRequest();
		item.type = ActionType.MILIACTION_UNION_ATTACK;
		item.id = data.getActionId();
		item.startTime = System.nanoTime() / 1000000L;
		item.duration = data.getRemainTime();
		item.sourceId = data.getLeaderId();
		item.sourceName = data.getLeaderName();
		// targetId keeps the full value while the config lookup uses its int cast.
		int cityId = (int) (item.targetId = data.getTargetCityId());
		item.targetName = ConfigManager.getInstance().getCityConfigs(false)
				.get(cityId).name;
		Amount amount = data.getTroops();
		item.troops.loadFromProto(amount);
		item.state = 191;

		SpeedupManager taskInfo = GameManager.getInstance().getSpeedupManager();
		boolean exists = taskInfo.hasAction(data.getActionId());
		taskInfo.addAction(item);

		MainActivity activity = (MainActivity) ActivityHolder.activity;
		if (activity != null) {
			activity.postMessage(8, 177, 0, null, null);
		}

		Activity loginActivity = platformLogin.activity;
		if (!exists) {
			// Notice mode 0 always shows the notice, 1 shows it unless the city screen is current,
			// and any other mode shows nothing; onBattleReport uses the same rule.
			switch (AnalyticsHelper.getInstance().getNoticeMode(loginActivity.getApplicationContext())) {
			case 0:
				AnalyticsHelper.getInstance().showNotice(loginActivity.getApplicationContext(),
						AnalyticsHelper.DEFAULT_TYPE);
				break;
			case 1:
				if (!(Game.getInstance().getCurrentScreen() instanceof CityScreen)) {
					AnalyticsHelper.getInstance().showNotice(loginActivity.getApplicationContext(),
							AnalyticsHelper.DEFAULT_TYPE);
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	/**
	 * Runs after the game socket connects and sends the id check.
	 */
	protected void sendGameworldSocket() {
		MessageSender.sendCheckId();
	}

	/**
	 * Builds the login request from the stored device info and sends it; handleMessage calls it
	 * only during 2734.
	 */
	protected void sendLoginSocket() {
		DeviceInfo info = DeviceHolder.getInstance().getDeviceInfo();
		MessageSender.sendPacket(DeviceHolder.getInstance().buildLoginRequest(info));
	}

	/**
	 * Handles arg1 72. The update runs only when the header id is positive, absent from the
	 * finished-id list and the packet is for the current city; that path returns false and every
	 * other one returns true.
	 */
	protected boolean onVarSyncUnit(ActionResult data, int error) {
		if (data == null || error != 0) {
			return true;
		}
		CityData cityData = GameManager.getInstance().getCityData();
		long id = data.getHeader().getId();
		boolean idInList = false;
		for (int i = 0; i < data.getFinishedIdCount(); i++) {
			if (data.getFinishedId(i) == id) {
				idInList = true;
				break;
			}
		}
		if (id > 0 && !idInList && data.getCityId() == cityData.id) {
			CityInfo playerData = GameManager.getInstance().getItemData();
			TechList list = GameManager.getInstance().getTechList();
			TimerManager timerMgr = GameManager.getInstance().getTimerManager();
			ResourceGenerator resGenerator = (ResourceGenerator) timerMgr
					.get("generateres");
			ResourceCost resCost = new ResourceCost();

			applyStatusSync(data);
			// resCost starts from the current income and is updated in place building by building,
			// so each setIncome call passes the whole accumulated object. Example: a width 6 node
			// at level 3 sets grain, iron, stone and wood to the depot capacity for level 3 and
			// leaves the other fields as they were in resCost.
			resGenerator.getIncome(resCost);
			for (int i = 0; i < data.getBuildingCount(); ++i) {
				JobSlotInfo item = data.getBuilding(i);
				TreeNode node = cityData.findBuilding(item.getId());
				// node.y takes the new level and node.width selects the table: 6 reads the depot
				// table, 0 the building-level table, and other widths only get the level.
				node.y = item.getLevel();
				if (6 == node.width) {
					DepotLevel resLevel = ConfigManager.getInstance().getDepotTable(false)
							.get(node.y);
					resCost.grain = resLevel.capacity;
					resCost.iron = resLevel.capacity;
					resCost.stone = resLevel.capacity;
					resCost.wood = resLevel.capacity;
					resGenerator.setIncome(resCost);
				} else if (node.width == 0) {
					BuildingLevelConfig bdLevel = ConfigManager.getInstance()
							.loadBuildingLevels(false).get(node.y);
					resCost.population = bdLevel.populaceUpper;
					resCost.copper = bdLevel.copperUpper;
					resGenerator.setIncome(resCost);
				}
			}

			for (int i = 0; i < data.getSoldierCount(); ++i) {
				SoldierInfo item = data.getSoldier(i);
				// Soldier and tech entries update the record found by type, or create and add one
				// when none is found.
				ArrayInfo stand = playerData.getBattleArray(item.getType().getNumber());
				if (stand == null) {
					stand = new ArrayInfo();
					stand.update(item);
					playerData.addArmy(stand);
				} else
					stand.update(item);
			}

			for (int i = 0; i < data.getTechCount(); ++i) {
				TechInfo item = data.getTech(i);
				BuildingInfo bdinf = list.getTech(item.getType().getNumber());
				if (bdinf == null) {
					bdinf = new BuildingInfo();
					bdinf.update(item);
					list.addTech(bdinf);
				} else
					bdinf.update(item);
			}
			((SyncRequestor) timerMgr.get("syncnetdata"))
					.markSynced(72, id);

			// The 72 passed to markSynced just above matches the arg1 that routed this reply; the
			// task itself is then dropped from the general list.
			GameManager.getInstance().getSpeedupManager().removeTask(id);

			MainActivity activity = (MainActivity) ActivityHolder.activity;
			if (activity != null) {
				activity.postMessage(8, 165, 0, null, null);
			}
			return false;
		}
		return true;
	}

	/**
	 * Handles arg1 816 and 2614: queue type number 0 removes a build task, 1 a military task, and
	 * other values remove nothing; the MainActivity refresh (174) and notice cancel run in every
	 * case.
	 */
	protected boolean onCancelQueueResp(FlagPacket data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		long id = data.getId();
		switch (data.getQueueType().getNumber()) {
		case 0: {
			GameManager.getInstance().getSpeedupManager().removeBuildTask(id);
		}
			break;
		case 1: {
			GameManager.getInstance().getSpeedupManager().removeMilitaryTask(id);
		}
			break;
		default:
			break;
		}
		if (ActivityHolder.activity != null
				&& ActivityHolder.activity instanceof MainActivity) {
			((MainActivity) ActivityHolder.activity)
					.postMessage(8, 174, 0, null, null);
		}

		AnalyticsHelper.getInstance().cancelNotice(AnalyticsHelper.DEFAULT_TYPE);
		return false;
	}

	/**
	 * Handles arg1 4; during the 2734 sequence it asks for the player info of the stored player
	 * id.
	 */
	protected boolean onLogoutResp(NetResponse data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		if (ChatState.isFlagSet(2734)) {
			MessageSender.sendGetPlayerInfo(GameManager.getInstance()
					.getPlayerInfo().playerId);
		}
		return false;
	}

	/**
	 * Handles arg1 817 and 2613. Only battle and alliance battle reports carry an id in the
	 * acknowledgement. With MainActivity current, the battle report id is posted (71); an alliance
	 * report also removes the military task with that id, and a personal report arriving on the
	 * world map queues a marker at the battle position and posts 53251/213. The default notice is
	 * cancelled at the end.
	 */
	protected boolean onInfoComing(AckPacket ack, int error) {
		if (ack == null || error != 0) {
			return false;
		}
		Log.e("falcon", "info coming ....");

		InforListRespBuilder inforListRespBuilder = InforListResp.newBuilder();
		MessageBuilder markAsReadBuilder = MessageBuilderFactory.newBuilder();
		markAsReadBuilder.setType(RequestType.MARK_AS_READ);
		inforListRespBuilder.setHeader(markAsReadBuilder);

		onPushAttackMsg(ack, error);

		InforItemBuilder ib = InforItem.newBuilder();
		ib.setType(ack.getType());

		if (ack.getType() == MessageType.BATTLE_REPORT || ack.getType() == MessageType.ALLIANCE_BATTLE_REPORT) {
			ib.setId(ack.getBattleReport().getId());
		}
		inforListRespBuilder.addItem(ib);
		ChatState.hasUnread = true;

		MessageSender.sendPacket(inforListRespBuilder.build());
		Log.e("falcon", "info store ....");

		if (ActivityHolder.activity != null
				&& ActivityHolder.activity instanceof MainActivity) {
			MainActivity activity = (MainActivity) ActivityHolder.activity;
			activity.postMessage(1, 71, 0, Long.valueOf(ack.getBattleReport().getId()), null);
			if (ack.getType() == MessageType.ALLIANCE_BATTLE_REPORT) { // the alliance's attack is over
				GameManager.getInstance().getSpeedupManager().removeMilitaryTask(ack.getBattleReport().getId());
				activity.postMessage(8, 178, 0, null, null);
				activity.postMessage(8, 174, 0, null, null); // and the holders' red line
			}

			if (ack.getType() == MessageType.BATTLE_REPORT) {
				if (Game.getInstance().getCurrentScreen() instanceof WorldMapScreen) {
					CityMarker marker = new CityMarker(ack.getBattleReport().getPosition().getX(), ack
							.getBattleReport().getPosition().getY());
					WorldMapScreen screen = (WorldMapScreen) Game.getInstance()
							.getCurrentScreen();
					screen.pendingTiles.add(marker);
					activity.postMessage(53251, 213, 0, null, null);
				}
			}
		}
		AnalyticsHelper.getInstance().cancelNotice(AnalyticsHelper.DEFAULT_TYPE);
		
		return false;
	}

	/**
	 * Handles arg1 17: loads rank info and knapsack. Here the 2734 sequence hands over to 2737:
	 * the flags are swapped, then a job action (0, 31, 3) and the mail list are requested.
	 */
	protected boolean onSwitchServer(DefaultsReply data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		GameManager.getInstance().getItemData().update(data.getRankInfo());
		GameManager.getInstance().getGoodsManager().load(data.getKnapsack());
		if (ChatState.isFlagSet(2734)) {
			ChatState.clearFlag(2734);
			ChatState.setFlag(2737);
			
			GameManager.getInstance().getCityData();
			MessageSender.sendJobAction(0L, 31, 3);
			MessageSender.sendGetMailList(0L);
		}
		
		if (PeerInfoActivity.instance != null) {
			PeerInfoActivity.instance.dispatchMessage(4, 0, 0, null);
		}
		return false;
	}

	/**
	 * Handles the Q_MILITARY branch of onQueueResp: clears the action list and rebuilds one
	 * AttackRequest per task with type, target and source details, timing and troops.
	 */
	protected boolean onMilitaryQueueResp(CityTasksResp data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		SpeedupManager marchInfo = GameManager.getInstance().getSpeedupManager();
		long timeNow = System.nanoTime() / 1000000L;
		marchInfo.clearActions();
		TaskProgress monitor;
		for (int i = 0; i < data.getTaskCount(); i++) {
			monitor = data.getTask(i);
			AttackReq express = monitor.getMoveOrder();
			AttackRequest monitor2 = new AttackRequest();
			monitor2.status = express.getStatus().getNumber();

			// A header type not listed here leaves type at its default.
			if (express.getHeader().getType() == RequestType.ATTACK
					|| express.getHeader().getType() == RequestType.PLUNDER
					|| express.getHeader().getType() == RequestType.OCCUPY) {
				monitor2.type = ActionType.MILIACTION_ATTACK;
			} else if (express.getHeader().getType() == RequestType.EXPLORE) {
				monitor2.type = ActionType.MILIACTION_EXPLORE;
			} else if (express.getHeader().getType() == RequestType.SEND_ENVOY) {
				monitor2.type = ActionType.MILIACTION_MISSION;
			} else if (express.getHeader().getType() == RequestType.MOVE_TROOPS) {
				monitor2.type = ActionType.MILIACTION_DISPATCH;
			}
			monitor2.targetId = express.getTargetCityId();
			monitor2.targetName = express.getTargetName();
			CityMarker target = new CityMarker();
			target.x = express.getTargetPosition().getX();
			target.y = express.getTargetPosition().getY();
			monitor2.targetPos.set(target);
			monitor2.heroId = express.getHeroId();
			monitor2.stance = express.getStance().getNumber();
			CityMarker source = new CityMarker();
			source.x = express.getSourcePosition().getX();
			source.y = express.getSourcePosition().getY();
			monitor2.fromPos.set(source);
			monitor2.fromCityId = express.getSourceCityId();
			monitor2.fromName = express.getSourceName();

			monitor2.state = 162;

			monitor2.id = monitor.getId();
			monitor2.startTime = timeNow;
			// Exploration and mission marches take their timing from the task stage. Any stage
			// other than 1 or 2 leaves duration at its default with state 162.
			if (monitor2.type == ActionType.MILIACTION_EXPLORE
					|| monitor2.type == ActionType.MILIACTION_MISSION) {
				int stage = monitor.getStage();
				if (1 == stage) {
					monitor2.duration = monitor.getRemainTime();
					monitor2.state = 162;
				} else if (2 == stage) {
					switch (monitor2.type) {
					case ActionType.MILIACTION_EXPLORE:
						monitor2.state = 179;
						// Stage 2 exploration counts elapsed time rather than remaining: with
						// exploreDuration 600 and remainTime 150, duration becomes 450.
						monitor2.duration = MiliActionTimes.exploreDuration - monitor.getRemainTime();
						break;
					case ActionType.MILIACTION_MISSION:
						monitor2.state = 187;
						monitor2.duration = monitor.getRemainTime();
						break;
					default:
						break;
					}
				}
			} else {
				monitor2.duration = monitor.getRemainTime();
				monitor2.state = 162;
			}

			Amount troops = express.getTroops();
			// Troops are copied as one InventoryItem per troop entry, amount from the count and id
			// from the type number.
			for (int j = 0; j < troops.getTroopCount(); ++j) {
				Troop troop = troops.getTroop(j);
				InventoryItem team = new InventoryItem();
				team.amount = troop.getCount();
				team.id = troop.getType().getNumber();
				monitor2.troops.addItem(team);
			}
			marchInfo.addAction(monitor2);
		}
		
		// During 2737 the military reply sends job action (cityId, 31, 1), the upgrade reply sends
		// (cityId, 31, 2) and the training reply sends request 87.
		if (ChatState.isFlagSet(2737)) {
			MessageSender.sendJobAction(GameManager.getInstance()
					.getCityData().cityId.get(), 31, 1);
		}
		
		return false;
	}

	/**
	 * Handles arg1 802 and 2611. Alert type 0 adds a personal BeAttackedAction, and 1 a
	 * UnionBeAttackedAction unless an action with that id already exists; any other type adds
	 * nothing but still refreshes MainActivity and may show a notice. Bad input returns true.
	 */
	protected boolean onBattleReport(CityAlertInfo data, int error) {
		if (data == null || error != 0) {
			return true;
		}

		switch (data.getAlertType().getNumber()) {
		case 0: {
			BeAttackedAction e = new BeAttackedAction();
			e.attackerId = data.getAttackerId();
			e.attackerName = data.getAttackerName();
			e.startTime = System.nanoTime() / 1000000L;
			e.duration = data.getRemainTime();
			Amount amount = data.getTroops();
			e.troops.loadFromProto(amount);
			ResTileInfo resInfo = data.getTile();
			e.target.loadFromProto(resInfo);
			e.fromPos.x = data.getPosition().getX();
			e.fromPos.y = data.getPosition().getY();
			e.targetName = data.getTargetName();
			e.fromName = data.getAggressorCityName();
			e.id = data.getActionId();
			e.state = 192;
			GameManager.getInstance().getSpeedupManager().addBeAttacked(e);
		}
			break;
		case 1: {
			UnionBeAttackedAction e = new UnionBeAttackedAction();
			e.attackerId = data.getAttackerId();
			e.attackerName = data.getAttackerName();
			e.startTime = System.nanoTime() / 1000000L;
			e.duration = data.getRemainTime();
			Amount amount = data.getTroops();
			e.troops.loadFromProto(amount);
			int cityId = data.getTargetCityId();
			e.targetName = ConfigManager.getInstance().getCityConfigs(false)
					.get(cityId).name;
			e.id = data.getActionId();
			e.state = 192;
			SpeedupManager taskInfo = GameManager.getInstance().getSpeedupManager();
			if (!taskInfo.hasAction(data.getActionId())) {
				taskInfo.addBeAttacked(e);
			}
		}
			break;
		default:
			break;
		}

		MainActivity activity = (MainActivity) ActivityHolder.activity;
		if (activity != null) {
			activity.postMessage(8, 174, 0, null, null);
			// the red alert's tip (screen 73) names whose land is attacked
			activity.postMessage(1, 73, data.getAlertType().getNumber(), null, null);
		}

		// No notice is shown while AppState.isDelayed is set.
		if (!AppState.isDelayed) {
			Activity loginActivity = platformLogin.activity;
			switch (AnalyticsHelper.getInstance().getNoticeMode(loginActivity.getApplicationContext())) {
			case 0:
				AnalyticsHelper.getInstance().showNotice(loginActivity.getApplicationContext(),
						AnalyticsHelper.DEFAULT_TYPE);
				break;
			case 1:
				if (!(Game.getInstance().getCurrentScreen() instanceof CityScreen)) {
					AnalyticsHelper.getInstance().showNotice(loginActivity.getApplicationContext(),
							AnalyticsHelper.DEFAULT_TYPE);
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	/**
	 * Handles the Q_UPGRADE branch of onQueueResp: clears the upgrade list and adds one
	 * UpgradeTask per building, tech or tactical deploy task, skipping other targets. For
	 * buildings targetId is the building's own id, which onDestroyedSync matches against destroyed
	 * buildings; for techs and deploys it repeats targetType.
	 */
	protected boolean onBuildQueueResp(CityTasksResp data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		SpeedupManager marchInfo = GameManager.getInstance().getSpeedupManager();
		long timeNow = System.nanoTime() / 1000000L;
		marchInfo.clearUpgrades();
		TaskProgress monitor;
		for (int i = 0; i < data.getTaskCount(); i++) {
			monitor = data.getTask(i);
			SetupReq express = monitor.getUpgrade();
			if (express.getTarget() == UpgradeTarget.BUILDING) {
				UpgradeTask upgradetask = new UpgradeTask();
				upgradetask.targetId = express.getBuildingId();
				upgradetask.level = express.getLevel();
				upgradetask.upgradeType = UpgradeType.UPTYPE_BUILDING;
				upgradetask.targetType = express.getBuildingType().getNumber();
				upgradetask.taskId = monitor.getId();
				upgradetask.startTime = timeNow;
				upgradetask.duration = monitor.getRemainTime();
				marchInfo.addTask(upgradetask);
			} else if (express.getTarget() == UpgradeTarget.TECH) {
				UpgradeTask upgradetask = new UpgradeTask();
				upgradetask.level = express.getLevel();
				upgradetask.upgradeType = UpgradeType.UPTYPE_TECH;
				upgradetask.targetType = express.getTechType().getNumber();
				upgradetask.taskId = monitor.getId();
				upgradetask.startTime = timeNow;
				upgradetask.duration = monitor.getRemainTime();
				upgradetask.targetId = upgradetask.targetType;
				marchInfo.addTask(upgradetask);
			} else if (express.getTarget() == UpgradeTarget.TACTICAL_DEPLOY) {
				UpgradeTask upgradetask = new UpgradeTask();
				upgradetask.level = express.getLevel();
				upgradetask.taskId = monitor.getId();
				upgradetask.startTime = timeNow;
				upgradetask.duration = monitor.getRemainTime();
				upgradetask.upgradeType = UpgradeType.UPTYPE_BATTLEARRAY;
				upgradetask.targetType = express.getArrayType().getNumber();
				upgradetask.targetId = upgradetask.targetType;
				marchInfo.addTask(upgradetask);
			}
		}
		
		if (ChatState.isFlagSet(2737)) {
			MessageSender.sendJobAction(GameManager.getInstance()
					.getCityData().cityId.get(), 31, 2);
		}
		return false;
	}
	
	/**
	 * Handles the Q_TRAINING branch of onQueueResp: clears the training list and adds one
	 * SpeedupItem per task with slot, building, timing and soldier count and type. During 2737 it
	 * sends request 87.
	 */
	protected boolean onTrainQueueResp(CityTasksResp data, int error) {
		if (data == null || error != 0) {
			return false;
		}
		SpeedupManager marchInfo = GameManager.getInstance().getSpeedupManager();
		long timeNow = System.nanoTime() / 1000000L;
		marchInfo.clearTrainings();
		TaskProgress monitor;
		for (int i = 0; i < data.getTaskCount(); i++) {
			monitor = data.getTask(i);
			BarrackReq express = monitor.getTraining();
			long id = express.getBuildingId();
			SpeedupItem item = new SpeedupItem();
			item.slot = express.getSlot();
			item.buildingId = express.getBuildingId();
			item.startTime = timeNow;
			item.duration = monitor.getRemainTime();
			item.taskId = monitor.getId();
			item.target.count = express.getSoldier().getCount();
			item.target.typeId = express.getSoldier().getType().getNumber();
			marchInfo.addTraining(item);
		}
		
		if (ChatState.isFlagSet(2737)) {
			MessageSender.sendTypedRequest(87);
		}
		return false;
	}
	
	/**
	 * Handles arg1 73. It starts from the ids of all current actions and drops every id found in
	 * the packet's finished list; if any remain and the packet is for the current city, a status
	 * sync runs and each remaining id is marked synced under 73 and removed from the actions.
	 * Example: actions 5, 7 and 9 with finished list [7] leave 5 and 9. Otherwise it returns true.
	 */
	protected boolean onVarSyncNet(ActionResult data, int error) {

		if (data == null || error != 0) {
			return true;
		}
		
		CityData cityData = GameManager.getInstance().getCityData();

		SpeedupManager marchInfo = GameManager.getInstance().getSpeedupManager();
		BuildQueue circle = new BuildQueue();
		ArrayList<AttackRequest> marches = new ArrayList<AttackRequest>();
		marchInfo.getActions(marches);
		for (AttackRequest march : marches) {
			// Ids are cast to int to fit the BuildQueue.
			circle.add((int) march.id);
		}
		for (int i = 0; i < data.getFinishedIdCount(); i++) {
			for (int j = 0; j < circle.size; j++) {
				if (data.getFinishedId(i) == circle.get(j)) {
					circle.removeAt(j);
					// j is stepped back after removeAt so the element shifted into slot j is
					// checked as well, which also removes repeated ids.
					j--;
				}
			}
		}
		boolean idInList = circle.size > 0;
		if (idInList && data.getCityId() == cityData.id) {
			applyStatusSync(data);

			Amount amount = data.getArmy();
			cityData.queue.loadFromProto(amount);

			SyncRequestor requestor = (SyncRequestor) GameManager.getInstance().getTimerManager()
					.get("syncnetdata");
			for (int j = 0; j < circle.size; j++) {
				requestor.markSynced(73, circle.get(j));
				marchInfo.removeAction(circle.get(j));
			}
			
			MainActivity activity = (MainActivity) ActivityHolder.activity;
			if (activity != null) {
				activity.postMessage(8, 167, 0, null, null);
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Handles arg1 74 in two independent parts: a packet for the current city applies the status
	 * sync and removes destroyed buildings with their pending upgrades, and a positive header id
	 * missing from the finished list marks the 74 sync done and drops that id's action and build
	 * task. Only the second part sets the return value: false when it runs, true otherwise.
	 */
	protected boolean onDestroyedSync(ActionResult data, int error) {
		if (data == null || error != 0) {
			return true;
		}
		CityData cityData = GameManager.getInstance().getCityData();
		long id = data.getHeader().getId();
		boolean idInList = false;
		for (int i = 0; i < data.getFinishedIdCount(); i++) {
			if (data.getFinishedId(i) == id) {
				idInList = true;
				break;
			}
		}

		if (data.getCityId() == cityData.id) {
			applyStatusSync(data);

			Amount amount = data.getArmy();
			BuildQueue destroy = new BuildQueue();
			cityData.queue.loadFromProto(amount);
			for (int i = 0; i < data.getBuildingCount(); i++) {
				JobSlotInfo item = data.getBuilding(i);
				// Only buildings whose own city id matches and whose state is DESTROYED are
				// removed; their ids are kept to find upgrade tasks aimed at them.
				if (cityData.id == item.getCityId()) {
					if (BuildingStatus.DESTROYED == item.getState()) {
						cityData.removeBuilding(item.getId());
						destroy.add((int) item.getId());
					}
				}
			}

			if (destroy.size > 0) {
				ArrayList<UpgradeTask> list = new ArrayList<UpgradeTask>();
				BuildQueue mils = new BuildQueue();
				SpeedupManager marchInfo = GameManager.getInstance()
						.getSpeedupManager();
				marchInfo.fillUpgradeTasks(list);
				for (int i = 0; i < list.size(); ++i) {
					UpgradeTask item = list.get(i);
					// Building-type upgrade tasks whose targetId is a destroyed building id are
					// collected by task id and each is removed; the MainActivity refresh (172)
					// follows whenever any building was destroyed, even when no task matched.
					if (UpgradeType.UPTYPE_BUILDING == item.upgradeType) {
						for (int j = 0; j < destroy.size; ++j) {
							if (item.targetId == destroy.get(j)) {
								mils.add((int) item.taskId);
							}
						}
					}
				}
				if (mils.size > 0) {
					for (int j = 0; j < mils.size; j++) {
						marchInfo.removeTask(mils.get(j));
					}
				}

				MainActivity activity = (MainActivity) ActivityHolder.activity;
				if (activity != null) {
					activity.postMessage(8, 172, 0, null, null);
				}
			}

		}
		if (id > 0 && !idInList) {
			((SyncRequestor) GameManager.getInstance().getTimerManager().get("syncnetdata"))
					.markSynced(74, id);

			SpeedupManager marchInfo = GameManager.getInstance().getSpeedupManager();
			marchInfo.removeAction(id);
			marchInfo.removeBuildTask(id);
			MainActivity activity = (MainActivity) ActivityHolder.activity;
			if (activity != null) {
				activity.postMessage(8, 166, 0, null, null);
			}
			return false;
		}
		return true;
	}

}
