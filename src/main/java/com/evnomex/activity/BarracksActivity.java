/*
 * Shows one barracks building: four troop slots with their training countdowns, plus the
 * building's own upgrade countdown, with buttons to train, speed up or upgrade. onCreate reads the
 * building id from the intent extras and fills soldierBoard from the speedup manager. It then
 * builds the slots with loadSoldierSlots and draws them with refreshView. Finally it registers for
 * network messages and schedules a CountdownTask under the name "barracksupgrading". refreshTimers
 * writes into TextViews that refreshView stores, so refreshView must run first. A reply whose id
 * matches a training or upgrade task, or a child result with request code 1, calls reloadData,
 * which rebuilds everything.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BarracksLevel;
import com.evnomex.game.AppState;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SpeedupItem;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TreeNode;
import com.evnomex.game.TroopList;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult;
import com.evnomex.timer.TimerManager;

import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class BarracksActivity extends BaseActivity implements RefreshListener, MessageHandler {
	
	/**
	 * Scrolled to the bottom after each refreshView.
	 */
	ScrollView scrollView;
	private ConfigManager gameData = ConfigManager.getInstance();
	/**
	 * Upgrade countdown views, looked up in refreshView and then written on every refreshTimers
	 * tick.
	 */
	private TextView residueHourText, residueMinuteText, residueSecondText;
	// slot states: 241 = training, 242 = idle
	private ArrayList<TrainingSlot> soldierSlots = new ArrayList<TrainingSlot>();
	/**
	 * Filled in place by SpeedupManager.findUpgrade; its taskId is compared with reply header ids
	 * in onUpgradeFinished.
	 */
	private UpgradeTask upgradeInfo = new UpgradeTask();
	private BarracksLevel buildingInfo;
	int level; // building level
	/**
	 * Read once in onCreate; when level reaches it, the upgrade button is hidden and the
	 * next-bonus row shows the top-level tip.
	 */
	int maxLevel;
	int selectedIndex = 0;
	long buildingId; // building id
	/**
	 * height serves as a flag: 1 while an upgrade countdown runs, 0 otherwise; y holds the
	 * building level.
	 */
	private TreeNode building;
	private int residueSeconds;
	/**
	 * Names the extra that onCreate reads the building id from.
	 */
	String buildingIdKey = "buildingID";
	String speedupIdKey = "speedupID";
	String speedupBuildingIdKey = "speedupBuildingID";
	String speedupTypeIndexKey = "speedupTypeIndex";
	private GameManager gameService = GameManager.getInstance();
	/**
	 * Training entries, refilled by fillTroops; lookups by id 0 to 3 match the slot types.
	 */
	private TroopList soldierBoard = new TroopList();
	/**
	 * requestRefresh posts message 4 to this handler instead of redrawing directly.
	 */
	private ActivityHandler handler = new ActivityHandler(this);
	TimerManager timer = GameManager.getInstance().getTimerManager();
	
	/**
	 * Indexed by row position in refreshView, so the order must match the slot order built in
	 * loadSoldierSlots: infantry, cavalry, bower, chariot.
	 */
	private int[] soldierIcons = { R.drawable.soldier_infantry,
			R.drawable.soldier_cavalry, R.drawable.soldier_bower,
			R.drawable.soldier_chariot };

	public String intToString(int value) {
		return Integer.toString(value);
	}

	/**
	 * Refreshes each slot's seconds from soldierBoard; a slot with time left is marked training,
	 * but nothing is set to idle here, which leaves that switch to refreshTimers.
	 */
	public void updateSlots() {
		for (int i = 0; i < soldierSlots.size(); ++i) {
			int seconds = getRemainingSeconds(soldierSlots.get(i).type);
			if (seconds > 0) {
				soldierSlots.get(i).state = 241;
			}
			soldierSlots.get(i).remainingSeconds = seconds;
		}
	}
	
	/**
	 * Writes the standing count into the city inventory item with this id; an unknown id changes
	 * nothing.
	 */
	public void setSoldierCount(int id, int count) {
		InventoryItem item = gameService.getCityData().queue.getItemById(id);
		if (item != null) {
			item.amount = count;
		}
	}

	/**
	 * Only what 61442 with arg1 72, 73 or 82 (the troops synced when a training is done) is handled,
	 * and msg.obj must then be an ActionResult or the cast throws.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean handled = false;
		switch (msg.what) {
		case 61442:
			if (72 == msg.arg1) {
				// arg2 carries the result code; both handlers act only when it is 0.
				handled = onUpgradeFinished((ActionResult) msg.obj, msg.arg2);
			} else if (73 == msg.arg1 || 82 == msg.arg1) {
				handled = onSpeedupFinished((ActionResult) msg.obj, msg.arg2);
			}
			break;
		}
		return handled;
	}

	/**
	 * Reloads only when the reply's header id equals the task id recorded by the last findUpgrade;
	 * it returns true even without a match, so every such reply counts as handled.
	 */
	protected boolean onUpgradeFinished(ActionResult result, int resultCode) {
		if ((null != result) && (0 == resultCode)) {
			if (result.getHeader().getId() == upgradeInfo.taskId)
				reloadData();
		}
		return true;
	}

	/**
	 * Zero-pads clock fields, e.g. 7 gives "07" and 12 gives "12".
	 */
	public String padTwoDigits(int i) {
		return i < 10 ? "0" + Integer.toString(i) : Integer.toString(i);
	}

	/**
	 * Runs the countdowns. updateSlots refreshes the seconds; each training slot that has reached
	 * 0 turns idle, and its queued batch moves into the standing count. Slot clocks are written
	 * only after refreshView has stored their TextViews. The building upgrade clock is recomputed
	 * only while building.height is 1.
	 */
	public void refreshTimers() {
		updateSlots();
		
		int seconds;
		TrainingSlot slot;
		for(int i = 0; i < soldierSlots.size(); ++i) {
			slot = soldierSlots.get(i);
			if (241 == slot.state) {
				seconds = soldierSlots.get(i).remainingSeconds;
				if (seconds <= 0) {
					slot.state = 242;
					// training done: add the trained soldiers to the soldier count
					int soldierCount;
					int origCount;

					// Zeroing the entry's duration and target count means a later loadSoldierSlots
					// sees quantity 0 and builds this slot as idle. E.g. 5 queued on top of 20
					// standing leaves a target of 0 and a standing count of 25.
					switch (soldierSlots.get(i).type) {
					case 0:
						setTrainingTime(0, 0);
						soldierCount = getSoldierQuantity(0);
						origCount = getSoldierCount(0);
						
						setSoldierQuantity(0, 0);
						setSoldierCount(0, origCount+soldierCount);
						seconds = 0;
						break;
					case 1:
						setTrainingTime(1, 0);
						soldierCount = getSoldierQuantity(1);
						origCount = getSoldierCount(1);
						
						setSoldierQuantity(1, 0);
						setSoldierCount(1, origCount+soldierCount);
						seconds = 0;
						break;
					case 2:
						setTrainingTime(2, 0);
						soldierCount = getSoldierQuantity(2);
						origCount = getSoldierCount(2);
						
						setSoldierQuantity(2, 0);
						setSoldierCount(2, origCount+soldierCount);
						seconds = 0;
						break;
					case 3:
						setTrainingTime(3, 0);
						soldierCount = getSoldierQuantity(3);
						origCount = getSoldierCount(3);
						
						setSoldierQuantity(3, 0);
						setSoldierCount(3, origCount+soldierCount);
						seconds = 0;
						break;
					default:
						seconds = 0;
						break;
					}
				}
				// A finished slot has seconds forced to 0, so its clock shows 00:00:00.
				TimeSplit clock = new TimeSplit(this, seconds);
				if(soldierSlots.get(i).hourText != null && soldierSlots.get(i).minuteText != null && soldierSlots.get(i).secondText != null)
				{
					soldierSlots.get(i).hourText.setText(padTwoDigits(clock.hours));
					soldierSlots.get(i).minuteText.setText(padTwoDigits(clock.minutes));
					soldierSlots.get(i).secondText.setText(padTwoDigits(clock.seconds));
				}
			}
		}
		
		if (building.height == 1) {
			SpeedupManager shop = GameManager.getInstance().getSpeedupManager();
			// upgradeInfo keeps the task's id after the task left the queue, until its 72 reply
			// arrives.
			shop.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1,
					upgradeInfo);

			long start = upgradeInfo.startTime;
			// Milliseconds taken from System.nanoTime; the stored startTime must come from the
			// same clock, as onTrainResult does for training entries.
			long cur = System.nanoTime() / 1000000;
			long passed = cur - start;// in Millisecond
			// E.g. a duration of 90000 ms with 30500 ms passed gives 59; integer division drops
			// the fraction.
			residueSeconds = (int) ((upgradeInfo.duration - passed) / 1000);

			// Clearing duration and the flag makes later ticks skip this block; the upgrade row is
			// not redrawn until reloadData runs.
			if (residueSeconds <= 0) {
				residueSeconds = 0;
				upgradeInfo.duration = 0;
				building.height = 0;
			}
			TimeSplit clock = new TimeSplit(this, residueSeconds);
			residueHourText.setText(padTwoDigits(clock.hours));
			residueMinuteText.setText(padTwoDigits(clock.minutes));
			residueSecondText.setText(padTwoDigits(clock.seconds));
		}
	}

	/**
	 * Sets the target count of this type's training entry, the batch size still in training.
	 */
	public void setSoldierQuantity(int index, int quantity) {
		if (soldierBoard != null) {
			SpeedupItem item = soldierBoard.getTroopById(index);
			if (item != null) {
				item.target.count = quantity;
			}

		}
	}

	/**
	 * Compares the reply's header id with each slot's endTime, which loadSoldierSlots filled with
	 * the entry's task id, and reloads on the first match. Returns true whether or not a slot
	 * matched.
	 */
	protected boolean onSpeedupFinished(ActionResult result, int resultCode) {
		if ((null != result) && (0 == resultCode)) {
			for (int i = 0; i < soldierSlots.size(); i++) {
				TrainingSlot slot = (TrainingSlot) soldierSlots.get(i);
				if (result.getHeader().getId() == slot.endTime) {
					reloadData();
					return true;
				}
			}
		}
		return true;
	}

	/**
	 * E.g. 15 gives "15%".
	 */
	public String formatPercent(int percent) {
		return Integer.toString(percent) + "%";
	}

	/**
	 * Rebuilds the four slots from soldierBoard and the inventory, in type order 0 to 3. A slot
	 * starts as training (241) only with a positive queued quantity. getRemainingSeconds clamps at
	 * 0, so a batch whose time has already run out is still built as training and is completed on
	 * the next refreshTimers tick.
	 */
	public void loadSoldierSlots() {
		soldierSlots.clear();
		TrainingSlot tmp_slot = new TrainingSlot(this);
		SpeedupItem s0 = soldierBoard.getTroopById(0);
		if(s0 != null){
			// endTime receives the entry's task id, which onSpeedupFinished compares with reply
			// ids; it keeps its default when the type has no entry.
			tmp_slot.endTime = s0.taskId;
		}
		tmp_slot.type = 0;
		tmp_slot.name = getString(R.string.infantry);
		int quantity = getSoldierQuantity(0);
		int seconds = getRemainingSeconds(0);

		if ((quantity <= 0) || (seconds < 0)) {
			tmp_slot.state = 242;
		} else {
			tmp_slot.state = 241;
			tmp_slot.remainingSeconds = seconds;
			tmp_slot.trainingQuantity = quantity;
		}
		tmp_slot.count = getSoldierCount(0);
		soldierSlots.add(tmp_slot);

		tmp_slot = new TrainingSlot(this);
		SpeedupItem s1 = soldierBoard.getTroopById(1);
		if(s1 != null){
			tmp_slot.endTime = s1.taskId;
		}
		
		tmp_slot.type = 1;
		tmp_slot.name = getString(R.string.cavalry);
		quantity = getSoldierQuantity(1);
		seconds = getRemainingSeconds(1);
		if ((quantity <= 0) || (seconds < 0)) {
			tmp_slot.state = 242;
		} else {
			tmp_slot.state = 241;
			tmp_slot.remainingSeconds = seconds;
			tmp_slot.trainingQuantity = quantity;
		}
		tmp_slot.count = getSoldierCount(1);
		soldierSlots.add(tmp_slot);

		tmp_slot = new TrainingSlot(this);
		SpeedupItem s2 = soldierBoard.getTroopById(2);
		if(s2 != null){
			tmp_slot.endTime = s2.taskId;
		}
		
		tmp_slot.type = 2;
		tmp_slot.name = getString(R.string.bower);
		quantity = getSoldierQuantity(2);
		seconds = getRemainingSeconds(2);
		if ((quantity <= 0) || (seconds < 0)) {
			tmp_slot.state = 242;
		} else {
			tmp_slot.state = 241;
			tmp_slot.remainingSeconds = seconds;
			tmp_slot.trainingQuantity = quantity;
		}
		tmp_slot.count = getSoldierCount(2);
		soldierSlots.add(tmp_slot);

		tmp_slot = new TrainingSlot(this);
		SpeedupItem s3 = soldierBoard.getTroopById(3);
		if(s3 != null){
			tmp_slot.endTime = s3.taskId;
		}
		
		tmp_slot.type = 3;
		tmp_slot.name = getString(R.string.chariot);
		quantity = getSoldierQuantity(3);
		seconds = getRemainingSeconds(3);
		if ((quantity <= 0) || (seconds < 0)) {
			tmp_slot.state = 242;

		} else {
			tmp_slot.state = 241;
			tmp_slot.remainingSeconds = seconds;
			tmp_slot.trainingQuantity = quantity;
		}
		tmp_slot.count = getSoldierCount(3);
		soldierSlots.add(tmp_slot);
	}



	/**
	 * Setting 0 makes getRemainingSeconds return 0 from then on, because (0 - elapsed) / 1000 is
	 * clamped.
	 */
	public void setTrainingTime(int index, int time) {
		if (soldierBoard != null) {
			SpeedupItem item = soldierBoard.getTroopById(index);
			if (item != null) {
				item.duration = time;
			}
		}
	}

	/**
	 * Standing troop count from the city inventory, or 0 when no item has this id.
	 */
	public int getSoldierCount(int index){
		InventoryItem item = gameService.getCityData().queue.getItemById(index);
		return item != null ? item.amount : 0;
	}
	
	/**
	 * Redraws everything from the current fields: level and bonus, next-level bonus or top-level
	 * tip, one inflated soldier_item row per slot, and the upgrade row. It runs findUpgrade itself
	 * and sets building.height, which refreshTimers depends on. building, buildingInfo, level and
	 * maxLevel must be set first.
	 */
	public void refreshView() {
		scrollView = (ScrollView) this.findViewById(R.id.sv_building3);
		LinearLayout root = (LinearLayout) this
				.findViewById(R.id.ll_building3);

		TextView bl = (TextView) this.findViewById(R.id.curbuildingLevel);
		bl.setText(intToString(building.y));

		// building info
		TextView bpb = (TextView) this.findViewById(R.id.curtrainSpeedadd);
		bpb.setText(formatPercent(buildingInfo.bonusPercent));

		TextView tsadd_desc = (TextView) this
				.findViewById(R.id.nexttrainSpeedaddDesc);
		TextView tsadd = (TextView) this.findViewById(R.id.nexttrainSpeedadd);

		// Next-level data is read only below maxLevel; e.g. level 4 of 5 reads entry 5, while
		// level 5 shows the tip.
		if (level <= (maxLevel - 1)) {
			// next train speed addition
			int level_next = level + 1;

			BarracksLevel buildingInfo_next = gameData
					.getBuildingInfos(false).get(level_next);

			tsadd.setText(formatPercent(buildingInfo_next.bonusPercent));
		} else {
			// up to top level
			tsadd_desc.setText(getString(R.string.BuildingUptoTopTip));
			tsadd_desc.setTextColor((getResources().getColor(R.color.Orange)));
			tsadd.setVisibility(View.GONE);
		}

		// remove sub views
		root.removeAllViews();

		for (int i = 0; i < soldierSlots.size(); i++) {
			View v = this.getLayoutInflater().inflate(R.layout.soldier_item,
					null);
			// resources
			ImageView iv = (ImageView) v.findViewById(R.id.soldierImageicon);
			iv.setImageResource(soldierIcons[i]);

			TextView soldiername = (TextView) v.findViewById(R.id.soldieritemname);
			TextView soldierQuantity = (TextView) v.findViewById(R.id.soldierQuantity);
			LinearLayout trainingView = (LinearLayout) v.findViewById(R.id.trainingView);
			TextView trainningQuantity = (TextView) v.findViewById(R.id.trainingQuantity);
			Button trainSpeed = (Button) v.findViewById(R.id.btn_trainSpeed);
			int type = soldierSlots.get(i).type;
			// The button's id becomes the troop type 0 to 3; the click listeners receive only this
			// activity, so this id is the per-row value the button carries.
			trainSpeed.setId(type);
			soldiername.setText(soldierSlots.get(i).name);
			soldierQuantity.setText(intToString(soldierSlots.get(i).count));
			
			if (242 == soldierSlots.get(i).state) {
				trainingView.setVisibility(View.GONE);
				trainSpeed.setText(R.string.train);
				
				trainSpeed.setOnClickListener(new TrainClickListener(this));
			} else if(241 == soldierSlots.get(i).state) {
				trainingView.setVisibility(View.VISIBLE);
				trainningQuantity.setText(intToString(soldierSlots.get(i).trainingQuantity));
				trainSpeed.setText(R.string.speedup);
				trainSpeed.setOnClickListener(new SpeedupClickListener(this));
				TimeSplit clock = new TimeSplit(this, soldierSlots.get(i).remainingSeconds);
				// Training rows keep their clock TextViews on the slot so refreshTimers can update
				// them without inflating again.
				soldierSlots.get(i).hourText = (TextView) v.findViewById(R.id.residueHour);
				soldierSlots.get(i).hourText.setText(padTwoDigits(clock.hours));
				
				soldierSlots.get(i).minuteText = (TextView) v.findViewById(R.id.residueMinute);
				soldierSlots.get(i).minuteText.setText(padTwoDigits(clock.minutes));
				
				soldierSlots.get(i).secondText = (TextView) v.findViewById(R.id.residueSecond);
				soldierSlots.get(i).secondText.setText(padTwoDigits(clock.seconds));
			}
			TextView tv = (TextView) v.findViewById(R.id.tv_desc);
			// The description is looked up by troop type, not by row index.
			tv.setText(gameData.getSoldierStats(false).get(type).description);
			root.addView(v);
		}

		LinearLayout residueTime = (LinearLayout) findViewById(R.id.barracksResiduetime);

		residueHourText = (TextView) findViewById(R.id.barracksResidueHour);
		residueMinuteText = (TextView) findViewById(R.id.barracksResidueMinute);
		residueSecondText = (TextView) findViewById(R.id.barracksResidueSecond);

		Button upgradeSpeedup = (Button) findViewById(R.id.barracksUpgrade);
		SpeedupManager shop = GameManager.getInstance().getSpeedupManager();

		// Cleared before the lookup; a taskId still at or below 0 afterwards is taken to mean no
		// upgrade is running.
		upgradeInfo.taskId = 0;
		upgradeInfo.taskId = 0;
		shop.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1,
				upgradeInfo);

		if (upgradeInfo.taskId <= 0) {
			// not upgrading status
			building.height = 0;
			residueTime.setVisibility(View.GONE);
			upgradeSpeedup.setText(R.string.upgrade);
			upgradeSpeedup.setOnClickListener(new BarracksUpgradeListener(this));

			if (level >= maxLevel)
				upgradeSpeedup.setVisibility(View.GONE);
		} else {
			// upgrade status
			residueTime.setVisibility(View.VISIBLE);
			// Lets refreshTimers run the upgrade clock on later ticks.
			building.height = 1;
			long start = upgradeInfo.startTime;
			long cur = System.nanoTime() / 1000000;
			long passed = cur - start;// in Millisecond
			// Same calculation as in refreshTimers, but here a finished upgrade is only clamped to
			// 0 without clearing the flag.
			residueSeconds = (int) ((upgradeInfo.duration - passed) / 1000);
			if (residueSeconds <= 0) {
				residueSeconds = 0;
			}
			TimeSplit clock = new TimeSplit(this, residueSeconds);
			residueHourText.setText(padTwoDigits(clock.hours));
			residueMinuteText.setText(padTwoDigits(clock.minutes));
			residueSecondText.setText(padTwoDigits(clock.seconds));
			upgradeSpeedup.setText(R.string.speedup);
			upgradeSpeedup.setOnClickListener(new BarracksSpeedupListener(this));

		}
		// Posted to the scroll view's queue so it runs after the rows just added are laid out.
		scrollView.post(new ScrollToBottomTask(this));
	}

	/**
	 * Size of the batch in training for this type, or 0 when there is no entry.
	 */
	public int getSoldierQuantity(int index) {
		if (soldierBoard != null) {
			SpeedupItem item = soldierBoard.getTroopById(index);
			if (item != null) {
				return item.target.count;
			}
		}
		return 0;
	}

	/**
	 * Reached through RefreshListener; the refresh is done in the handler's message loop, not in
	 * the caller's thread.
	 */
	@Override
	public void requestRefresh() {
		Message m = handler.obtainMessage();
		m.what = 4;
		handler.sendMessage(m);
	}

	/**
	 * Whole seconds left, computed as (duration - elapsed) / 1000 and clamped at 0; e.g. 60000 ms
	 * started 15400 ms ago gives 44. Returns 0 when there is no entry.
	 */
	public int getRemainingSeconds(int index) {
		int remainingSeconds = 0;
		if (soldierBoard != null) {
			SpeedupItem item = soldierBoard.getTroopById(index);
			if (item != null) {
				long cur = System.nanoTime() / 1000000;
				long passed = cur - item.startTime;// in Millisecond

				remainingSeconds = (int) ((item.duration - passed) / 1000);

				if (remainingSeconds <= 0) {
					remainingSeconds = 0;
				}
			}
		}
		return remainingSeconds;
	}

	/**
	 * Full refresh after a matching reply or child result. It re-reads the building so a new level
	 * is picked up, rebuilds slots and level data, then redraws. maxLevel is not re-read.
	 */
	public void reloadData() {
		gameService.getSpeedupManager().fillTroops(
				soldierBoard);
		building = gameService.getCityData().findBuilding(buildingId);
		gameService.getSpeedupManager().fillTroops(
				soldierBoard);
		loadSoldierSlots();
		level = building.y;
		buildingInfo = gameData.getBuildingInfos(false).get(level);
		refreshView();
	}

	/**
	 * Only request code 1 with RESULT_OK reloads; other codes and cancellations change nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 1:
				reloadData();
				break;
			}
			break;
		case Activity.RESULT_CANCELED:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// close if the game state is not loaded
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_barracks);
		Button helpBtn = (Button) this.findViewById(R.id.btn_help);
		helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.barracksHelp));

		Button closeBtn = (Button) this.findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseClickListener3(this));

		// The launching intent must carry extras holding the building id.
		Bundle b = getIntent().getExtras();
		buildingId = b.getLong(buildingIdKey);
		building = gameService.getCityData().findBuilding(buildingId);

		gameService.getSpeedupManager().fillTroops(
				soldierBoard);
		loadSoldierSlots();
		level = building.y;
		buildingInfo = gameData.getBuildingInfos(false).get(level);

		maxLevel = gameData.getBuildingTable(false).get(13).maxLevel;
		refreshView();
		// The listener registered here is removed in onKeyDown on back; the task is scheduled
		// under the name onKeyDown cancels.
		MessageSender.addListener(this);
		CountdownTask ci = new CountdownTask(this);
		timer.schedule("barracksupgrading", ci, 1000l, 1000l);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key cancels the timer; the listener is removed on back and in onDestroy.
		// setResult(0) is RESULT_CANCELED.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			timer.cancel("barracksupgrading");
			setResult(0, null);
			finish();
		}
		// super still runs after finish, so the default back handling also takes place.
		return super.onKeyDown(keyCode, event);
	}
}
