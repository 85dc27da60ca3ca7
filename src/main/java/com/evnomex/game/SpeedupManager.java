package com.evnomex.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The player's and the alliance's running queues: upgrades, troop training, own and alliance
 * military actions, attacks coming in, production boosts and other cooldowns (by action) and the
 * timed city events (by type). The network replies fill it; the screens read copies out of it.
 */
public class SpeedupManager {

	private final ArrayList<UpgradeTask> upgrades = new ArrayList<UpgradeTask>();
	private final ArrayList<BuildTask> unionTasks = new ArrayList<BuildTask>();
	private final ArrayList<SpeedupItem> trainings = new ArrayList<SpeedupItem>();
	private final ArrayList<AttackRequest> actions = new ArrayList<AttackRequest>();
	private final ArrayList<BeAttackedAction> beAttacked = new ArrayList<BeAttackedAction>();
	private final ArrayList<ActionRequest> unionActions = new ArrayList<ActionRequest>();
	private final ArrayList<UnionBeAttackedAction> unionBeAttacked = new ArrayList<UnionBeAttackedAction>();
	private final Map<Integer, CooldownInfo> cooldowns = new HashMap<Integer, CooldownInfo>();
	private Map<Integer, CooldownInfo> pendingCooldowns;
	private final Map<Integer, CityEvent> events = new HashMap<Integer, CityEvent>();

	// ---- upgrades

	/** Adds the task, or replaces the one with the same task id. */
	public synchronized void addTask(UpgradeTask task) {
		for (int i = 0; i < upgrades.size(); i++) {
			if (upgrades.get(i).taskId == task.taskId) {
				upgrades.set(i, task);
				return;
			}
		}
		upgrades.add(task);
	}

	public synchronized void removeTask(long taskId) {
		for (int i = 0; i < upgrades.size(); i++) {
			if (upgrades.get(i).taskId == taskId) {
				upgrades.remove(i);
				return;
			}
		}
	}

	public synchronized void clearUpgrades() {
		upgrades.clear();
	}

	/** Replaces list's content with copies of the running upgrades. */
	public synchronized void fillUpgradeTasks(ArrayList<UpgradeTask> list) {
		list.clear();
		for (UpgradeTask task : upgrades) {
			UpgradeTask copy = new UpgradeTask();
			copy.copyFrom(task);
			list.add(copy);
		}
	}

	/**
	 * Copies the running upgrade of this type into dest: the one of target targetId and target
	 * type targetType, -1 matching any. dest is left alone when there is none.
	 */
	public synchronized boolean findUpgrade(long targetId, int upgradeType, int targetType, UpgradeTask dest) {
		for (UpgradeTask task : upgrades) {
			if (task.upgradeType == upgradeType && (targetId == -1 || task.targetId == targetId)
					&& (targetType == -1 || task.targetType == targetType)) {
				dest.copyFrom(task);
				return true;
			}
		}
		return false;
	}

	public synchronized int getUpgradingCount() {
		return upgrades.size();
	}

	/** The running tech and battle array upgrades (the tech queue that the academy and the hidden door share). */
	public synchronized int getTechQueueCount() {
		int count = 0;
		for (UpgradeTask task : upgrades) {
			count += task.upgradeType == UpgradeType.UPTYPE_TECH || task.upgradeType == UpgradeType.UPTYPE_BATTLEARRAY ? 1 : 0;
		}
		return count;
	}

	// ---- alliance tasks

	public synchronized void add(BuildTask task) {
		removeBuildTask(task.taskId);
		unionTasks.add(task);
	}

	public synchronized void removeBuildTask(long taskId) {
		for (int i = 0; i < unionTasks.size(); i++) {
			if (unionTasks.get(i).taskId == taskId) {
				unionTasks.remove(i);
				return;
			}
		}
	}

	public synchronized void clearBuildTasks() {
		unionTasks.clear();
	}

	/** Copies the task with taskId into dest; dest is left alone when there is none. */
	public synchronized boolean loadBuildTask(long taskId, BuildTask dest) {
		for (BuildTask task : unionTasks) {
			if (task.taskId == taskId) {
				dest.copyFrom(task);
				return true;
			}
		}
		return false;
	}

	/** Copies the task of that kind and target into dest. */
	public synchronized boolean queryTask(int type, int targetId, BuildTask dest) {
		for (BuildTask task : unionTasks) {
			if (task.type == type && task.targetId == targetId) {
				dest.copyFrom(task);
				return true;
			}
		}
		return false;
	}

	/** Replaces list's content with the alliance's running tasks. */
	public synchronized void getTasks(ArrayList<BuildTask> list) {
		list.clear();
		list.addAll(unionTasks);
	}

	// ---- troop training

	/** Adds the training, or replaces the one with the same task id. */
	public synchronized void addTraining(SpeedupItem item) {
		item.end = item.startTime + item.duration;
		for (int i = 0; i < trainings.size(); i++) {
			if (trainings.get(i).taskId == item.taskId) {
				trainings.set(i, item);
				return;
			}
		}
		trainings.add(item);
	}

	public synchronized void removeTrainingTask(long taskId) {
		for (int i = 0; i < trainings.size(); i++) {
			if (trainings.get(i).taskId == taskId) {
				trainings.remove(i);
				return;
			}
		}
	}

	public synchronized void clearTrainings() {
		trainings.clear();
	}

	public synchronized int getTrainQueueSize() {
		return trainings.size();
	}

	/**
	 * Replaces the list's entries with the trainings themselves, so what a screen settles on them (a finished
	 * slot's count and time set to 0) holds for the next screen that lists them.
	 */
	public synchronized void fillTroops(TroopList list) {
		list.clear();
		for (SpeedupItem item : trainings) {
			list.addTroop(item);
		}
	}

	/** Copies the training at index into dest. */
	public synchronized boolean getTraining(int index, SpeedupItem dest) {
		if (index < 0 || index >= trainings.size()) {
			return false;
		}
		dest.copyFrom(trainings.get(index));
		return true;
	}

	/** Copies the training with taskId into dest. */
	public synchronized boolean loadSpeedupItem(long taskId, SpeedupItem dest) {
		for (SpeedupItem item : trainings) {
			if (item.taskId == taskId) {
				dest.copyFrom(item);
				return true;
			}
		}
		return false;
	}

	/** Copies the training of that troop type into dest. */
	public synchronized boolean loadSpeedupItem(int troopType, SpeedupItem dest) {
		for (SpeedupItem item : trainings) {
			if (item.target.typeId == troopType) {
				dest.copyFrom(item);
				return true;
			}
		}
		return false;
	}

	// ---- military actions

	public synchronized void addAction(AttackRequest action) {
		removeAction(action.id);
		actions.add(action);
	}

	public synchronized void removeAction(long id) {
		for (int i = 0; i < actions.size(); i++) {
			if (actions.get(i).id == id) {
				actions.remove(i);
				return;
			}
		}
	}

	public synchronized void clearActions() {
		actions.clear();
	}

	public synchronized void getActions(ArrayList<AttackRequest> list) {
		list.clear();
		list.addAll(actions);
	}

	public synchronized int getActionCount() {
		return actions.size();
	}

	public synchronized void addBeAttacked(BeAttackedAction action) {
		for (int i = 0; i < beAttacked.size(); i++) {
			if (beAttacked.get(i).id == action.id) {
				beAttacked.set(i, action);
				return;
			}
		}
		beAttacked.add(action);
	}

	public synchronized void getBeAttackedActions(ArrayList<BeAttackedAction> list) {
		list.clear();
		list.addAll(beAttacked);
	}

	public synchronized int getBeAttackedCount() {
		return beAttacked.size();
	}

	/** Removes the own action, the alliance's action or the incoming attack (on the city or the alliance) with that id. */
	public synchronized void removeMilitaryTask(long id) {
		removeAction(id);
		unionActions.removeIf(action -> action.id == id);
		unionBeAttacked.removeIf(action -> action.id == id);
		for (int i = 0; i < beAttacked.size(); i++) {
			if (beAttacked.get(i).id == id) {
				beAttacked.remove(i);
				return;
			}
		}
	}

	/** A city with armies out or under attack cannot move. */
	public synchronized boolean isLocked() {
		return !actions.isEmpty() || !beAttacked.isEmpty();
	}

	// ---- alliance actions

	public synchronized void addAction(ActionRequest action) {
		for (int i = 0; i < unionActions.size(); i++) {
			if (unionActions.get(i).id == action.id) {
				unionActions.set(i, action);
				return;
			}
		}
		unionActions.add(action);
	}

	public synchronized boolean hasAction(long id) {
		for (ActionRequest action : unionActions) {
			if (action.id == id) {
				return true;
			}
		}
		return false;
	}

	public synchronized void clearMilitary() {
		unionActions.clear();
	}

	public synchronized void getOwnActions(ArrayList<ActionRequest> list) {
		list.clear();
		list.addAll(unionActions);
	}

	public synchronized int getOwnActionCount() {
		return unionActions.size();
	}

	/** How many alliance actions of this ActionType are running. */
	public synchronized int countActions(int type) {
		int count = 0;
		for (ActionRequest action : unionActions) {
			if (action.type == type) {
				count++;
			}
		}
		return count;
	}

	public synchronized void addBeAttacked(UnionBeAttackedAction action) {
		for (int i = 0; i < unionBeAttacked.size(); i++) {
			if (unionBeAttacked.get(i).id == action.id) {
				unionBeAttacked.set(i, action);
				return;
			}
		}
		unionBeAttacked.add(action);
	}

	public synchronized void getAttackedActions(ArrayList<UnionBeAttackedAction> list) {
		list.clear();
		list.addAll(unionBeAttacked);
	}

	public synchronized int getAttackedActionCount() {
		return unionBeAttacked.size();
	}

	// ---- cooldowns

	/**
	 * Between beginUpdate and endUpdate the cooldowns set make up the new set: endUpdate replaces
	 * the old ones with them in one step.
	 */
	public synchronized void beginUpdate() {
		pendingCooldowns = new HashMap<Integer, CooldownInfo>();
	}

	public synchronized void endUpdate() {
		if (pendingCooldowns != null) {
			cooldowns.clear();
			cooldowns.putAll(pendingCooldowns);
			pendingCooldowns = null;
		}
	}

	/** Keeps the cooldown under its action. */
	public synchronized void setCooldown(CooldownInfo info) {
		(pendingCooldowns != null ? pendingCooldowns : cooldowns).put(info.action, info);
	}

	/** Copies the cooldown of action into dest; false (dest untouched) when there is none. */
	public synchronized boolean getCooldown(int action, CooldownInfo dest) {
		CooldownInfo info = cooldowns.get(action);
		if (info == null) {
			return false;
		}
		dest.copyFrom(info);
		return true;
	}

	public synchronized void clearCooldowns() {
		cooldowns.clear();
	}

	// ---- city events

	/** Keeps the event under its type (one event per type). */
	public synchronized void addCityEvent(CityEvent event) {
		events.put(event.type, event);
	}

	public synchronized void clearEvents() {
		events.clear();
	}

	private boolean readEvent(int type, CityEvent dest) {
		CityEvent event = events.get(type);
		if (event == null) {
			return false;
		}
		dest.copyFrom(event);
		return true;
	}

	/** The auto supply runs as the city's protection event (212). */
	public synchronized boolean readSupplyEvent(CityEvent dest) {
		return readEvent(212, dest);
	}

	public synchronized void setSupplyEvent(CityEvent event) {
		event.type = 212;
		events.put(212, event);
	}

	public synchronized boolean loadFreeWarInfo(CityEvent dest) {
		return readEvent(184, dest);
	}

	public synchronized void saveFreeWarInfo(CityEvent event) {
		event.type = 184;
		events.put(184, event);
	}

	public synchronized void clearFreeWarInfo() {
		events.remove(184);
	}

	public synchronized boolean loadVipStatus(CityEvent dest) {
		return readEvent(185, dest);
	}

	public synchronized void saveVipStatus(CityEvent event) {
		event.type = 185;
		events.put(185, event);
	}
}
