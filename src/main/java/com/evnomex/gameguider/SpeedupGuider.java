/*
 * Shows a guided speed-up screen that counts down the time left on one queued job and lists the
 * configured speed-up options with their gold prices. The "speedupID" extra picks the job kind,
 * and further extras pick which item or building. onCreate reads the intent, snapshots the gold on
 * hand, builds the views, registers with MessageSender and schedules a one-second "speedup" timer.
 * Server replies arrive in handleMessage; an OK speed-up result charges gold, restarts the local
 * task timing with the server's duration, notifies other screens and closes through finishGuide.
 * The static instance is set in onCreate and cleared by finishGuide or the back key.
 */
package com.evnomex.gameguider;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.activity.BaseActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.data.config.SpeedupConfig;
import com.evnomex.data.config.SpeedupConfigList;
import com.evnomex.data.ConfigManager;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupItem;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TroopList;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.SoldierPacket;
import com.evnomex_8849.hszg.R;

public class SpeedupGuider extends BaseActivity implements
		RefreshListener, MessageHandler {

	@Override
	public void requestRefresh() {
		// Only enqueues message 4 on SpeedupHandler; the handler decides what that does, so the
		// caller never touches views itself.
		Message message = handler.obtainMessage();
		message.what = 4;
		handler.sendMessage(message);
	}

	/**
	 * Read from the "speedupID" extra in onCreate, defaulting to -1; with a value outside 1 to 4,
	 * initViews matches no case and the countdown shows zero.
	 */
	private int guideType;

	private TextView hourView;
	private TextView minuteView;
	private TextView secondView;
	private TextView coinView;
	/**
	 * Set only for guide type 4, from the "speedupBuildingID" extra; after a successful speed-up
	 * it is compared with KeyBuildings.type6BuildingId.
	 */
	private long buildingId;
	private String keyBuildingId = "speedupBuildingID";
	private String keyTypeIndex = "speedupTypeIndex";
	/**
	 * For guide types 1 to 3 this is read from the "speedupTypeIndex" extra and used as the troop,
	 * tech or battle-array id; it stays 0 for type 4.
	 */
	private int typeIndex = 0;
	/**
	 * Holds a task id: the found task's taskId for types 2 to 4, or the troop item's taskId for
	 * type 1, which is also passed to startParam.
	 */
	private long endTime;
	/**
	 * Gold snapshot taken once in onCreate before initViews; the label is not updated after a
	 * purchase.
	 */
	private float coinCount = 0;
	private int resourceType;
	/**
	 * Whole seconds left, always assigned from truncated ints; type 4 counts this value down
	 * instead of recomputing it.
	 */
	float remainingSeconds;
	private GameManager gameManager = GameManager.getInstance();
	/**
	 * Filled only for guide type 1 by SpeedupManager.fillTroops; remainingSecondsOf and
	 * getStartTime look items up here by id.
	 */
	private TroopList speedupMap = new TroopList();
	private SpeedupHandler handler = new SpeedupHandler(this);
	private TimerManager taskScheduler = GameManager.getInstance()
			.getTimerManager();
	SpeedupManager buildQueue = GameManager.getInstance().getSpeedupManager();

	GuideParam startParam = null;

	/**
	 * The confirm button of the second speed-up row (index 1), which getGuideRect(14) measures; it
	 * stays null if fewer than two options are configured.
	 */
	Button confirmButton = null;
	ScrollView scrollView = null;

	private LocationPollThread ticker = null;

	/**
	 * Lets other screens post a message with the given what, arg1, arg2 and obj to this screen's
	 * handler.
	 */
	final void sendMessage(int what, int arg1, int arg2, Object ob) {

		Message message = handler.obtainMessage();
		message.what = what;
		message.arg1 = arg1;
		message.arg2 = arg2;
		message.obj = ob;

		handler.sendMessage(message);
	}

	// guide type 1: troop training, 2: tech, 3: battle array, 4: building
	final void refreshTimeView() {
		UpgradeTask task = new UpgradeTask();
		if (guideType == 1) {
			// Type 1 recomputes from the troop item on every call, so the display follows any
			// change made to the item's startTime or duration.
			remainingSeconds = remainingSecondsOf(typeIndex);
			TimeSplit timeSplit = new TimeSplit(SpeedupGuider.this,
					(int) remainingSeconds);
			hourView.setText(twoDigit(timeSplit.hours));
			minuteView.setText(twoDigit(timeSplit.minutes));
			secondView.setText(twoDigit(timeSplit.seconds));
		} else if (guideType == 2) {
			int techId = typeIndex;
			// Zeroing taskId first means taskId > 0 after findUpgrade signals a match; -1 is
			// passed as the building id when searching by tech id.
			task.taskId = 0;
			task.cityId = 0;
			buildQueue.findUpgrade(-1, UpgradeType.UPTYPE_TECH, techId, task);
			if (task.taskId > 0) {
				long time_duration = task.startTime;
				// Elapsed milliseconds on the nanoTime clock that onSpeedupResult also stamps
				// tasks with. Example: start 10,000 ms, now 70,000 ms, duration 300,000 ms gives
				// (300,000 - 60,000) / 1000 = 240 seconds.
				long system_time = System.nanoTime() / 1000000
						- time_duration;
				remainingSeconds = (int) ((task.duration - system_time) / 1000);
				// An overdue task shows zero instead of a negative countdown.
				if (remainingSeconds <= 0) {
					remainingSeconds = 0;
				}
			} else {
				remainingSeconds = 0;
			}
			TimeSplit timeSplit = new TimeSplit(SpeedupGuider.this,
					(int) remainingSeconds);
			hourView.setText(twoDigit(timeSplit.hours));
			minuteView.setText(twoDigit(timeSplit.minutes));
			secondView.setText(twoDigit(timeSplit.seconds));
		} else if (guideType == 3) {
			// Same steps as type 2, but the search covers battle-array upgrades with typeIndex as
			// the rank id.
			int rankId = typeIndex;
			task.taskId = 0;
			task.cityId = 0;
			buildQueue.findUpgrade(-1, UpgradeType.UPTYPE_BATTLEARRAY, rankId, task);
			if (task.taskId > 0) {
				long time_duration = task.startTime;
				long system_time = System.nanoTime() / 1000000 - time_duration;
				remainingSeconds = (int) ((task.duration - system_time) / 1000);
				if (remainingSeconds <= 0) {
					remainingSeconds = 0;
				}
			} else {
				remainingSeconds = 0;
			}
			TimeSplit timeSplit = new TimeSplit(SpeedupGuider.this,
					(int) remainingSeconds);
			hourView.setText(twoDigit(timeSplit.hours));
			minuteView.setText(twoDigit(timeSplit.minutes));
			secondView.setText(twoDigit(timeSplit.seconds));
		} else if (guideType == 4) {
			// The building countdown does not query the queue. It subtracts one second per call
			// from the value set in initViews and stops updating at zero, so it expects one call
			// per second.
			if (remainingSeconds > 0) {
				remainingSeconds -= 1;
				TimeSplit timeSplit = new TimeSplit(SpeedupGuider.this,
						(int) remainingSeconds);
				hourView.setText(twoDigit(timeSplit.hours));
				minuteView.setText(twoDigit(timeSplit.minutes));
				secondView.setText(twoDigit(timeSplit.seconds));
			}
		}
	}

	/**
	 * Returns the troop item's duration minus the time since its start, in whole seconds. It
	 * returns 0 when the map or item is missing or the time is up. Example: duration 90,500 ms,
	 * elapsed 30,000 ms gives 60.
	 */
	public int remainingSecondsOf(int index) {

		int seconds = 0;

		if (speedupMap != null) {
			SpeedupItem item = speedupMap.getTroopById(index);
			if (item != null) {
				// Milliseconds from System.nanoTime, the same clock onSpeedupResult uses for
				// item.startTime; wall-clock time would not match.
				long currentDate = System.nanoTime() / 1000000;
				long duration = currentDate - item.startTime;
				int temSeconds = (int) ((item.duration - duration) / 1000);
				if (temSeconds > 0) {
					seconds = temSeconds;
				}
			}
		}

		return seconds;
	}

	public void initViews() {
		scrollView = (ScrollView) findViewById(R.id.sv_building3);
		scrollView.setOnTouchListener(new ScrollTouchListener(this));
		hourView = (TextView) findViewById(R.id.residueHour);
		minuteView = (TextView) findViewById(R.id.residueMinute);
		secondView = (TextView) findViewById(R.id.residueSecond);

		UpgradeTask task = new UpgradeTask();
		switch (guideType) {
		case 1: {
			// speedupMap must be filled before remainingSecondsOf and getStartTime, which both
			// read it.
			gameManager.getSpeedupManager().fillTroops(speedupMap);
			// Requires the intent to carry extras; getExtras returns null otherwise and the getInt
			// call would throw.
			Bundle bundle = getIntent().getExtras();
			typeIndex = bundle.getInt(keyTypeIndex);
			int trainingId = typeIndex;
			remainingSeconds = remainingSecondsOf(trainingId);
			endTime = getStartTime(trainingId);
			// startParam comes from the "StartGuideParam" extra and must be non-null for guide
			// type 1.
			startParam.setValue(endTime);
		}
			break;

		case 2: {
			Bundle bundle = getIntent().getExtras();
			typeIndex = bundle.getInt(keyTypeIndex);
			int techId = typeIndex;
			task.taskId = 0;
			task.cityId = 0;
			buildQueue.findUpgrade(-1, UpgradeType.UPTYPE_TECH, techId, task);
			if (task.taskId > 0) {
				long time_duration = task.startTime;
				long system_time = System.nanoTime() / 1000000
						- time_duration;
				remainingSeconds = (int) ((task.duration - system_time) / 1000);
				if (remainingSeconds <= 0) {
					remainingSeconds = 0;
				}
			} else {
				remainingSeconds = 0;
			}
			endTime = task.taskId;
		}
			break;

		case 3: {
			Bundle bundle = getIntent().getExtras();
			typeIndex = bundle.getInt(keyTypeIndex);
			int armsId = typeIndex;
			task.taskId = 0;
			task.cityId = 0;
			buildQueue.findUpgrade(-1, UpgradeType.UPTYPE_BATTLEARRAY, armsId, task);
			if (task.taskId > 0) {
				long time_duration = task.startTime;
				long system_time = System.nanoTime() / 1000000
						- time_duration;
				remainingSeconds = (int) ((task.duration - system_time) / 1000);
				if (remainingSeconds <= 0) {
					remainingSeconds = 0;
				}
			} else {
				remainingSeconds = 0;
			}
			endTime = task.taskId;
		}
			break;

		case 4: {
			Bundle bundle = getIntent().getExtras();
			buildingId = bundle.getLong(keyBuildingId);
			task.taskId = 0;
			task.cityId = 0;
			// A building search passes the building id and -1 as the target id, the reverse of the
			// tech and battle-array searches.
			buildQueue.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1, task);
			if (task.taskId > 0) {
				endTime = task.taskId;
				long time_duration = task.startTime;
				long system_time = System.nanoTime() / 1000000
						- time_duration;
				remainingSeconds = (int) ((task.duration - system_time) / 1000);
				if (remainingSeconds <= 0) {
					remainingSeconds = 0;
				}
			} else {
				remainingSeconds = 0;
			}
			endTime = task.taskId;
		}
			break;

		}
		// Draws the starting countdown once; later updates come from refreshTimeView.
		TimeSplit timeSplit = new TimeSplit(SpeedupGuider.this,
				(int) remainingSeconds);
		hourView.setText(twoDigit(timeSplit.hours));
		minuteView.setText(twoDigit(timeSplit.minutes));
		secondView.setText(twoDigit(timeSplit.seconds));

		coinView = (TextView) findViewById(R.id.accountResiduecoin);
		coinView.setText(formatNumber((int) coinCount));

		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_building3);
		SpeedupConfigList speedupList = ConfigManager.getInstance()
				.getSpeedupConfigs(false);

		// Inflates one speedup_item row per configured option, showing its gold price and
		// description.
		for (int i = 0; i < speedupList.size(); i++) {
			View speedupView = getLayoutInflater().inflate(
					R.layout.speedup_item, null);

			TextView goldNumView = (TextView) speedupView
					.findViewById(R.id.tv_goldNum);
			TextView shortenTimeView = (TextView) speedupView
					.findViewById(R.id.shortenTime);
			Button confirmButton = (Button) speedupView
					.findViewById(R.id.btn_speedupConfirm);

			SpeedupConfig speedupConfig = speedupList.get(i);
			goldNumView.setText(Integer.toString(speedupConfig.gold));
			shortenTimeView.setText(speedupConfig.description);
			// Replaces the button's view id with the config id after it was looked up; a later
			// lookup by R.id.btn_speedupConfirm would no longer find it.
			confirmButton.setId(speedupConfig.id);
			layout.addView(speedupView);

			// Only the row at index 1 is kept in the field; the local confirmButton shadows the
			// field inside this loop.
			if (i == 1) {
				this.confirmButton = confirmButton;
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {

		// Returns true only for the replies handled here, false for any other what.
		boolean processed = false;

		switch (msg.what) {
		// With what 61442, arg1 11 carries a SoldierPacket reply handed to onSpeedupResult; any
		// other arg1 returns false.
		case 61442: {
			processed = true;
			int serverType = msg.arg1;
			switch (serverType) {
			case 11: {

				SoldierPacket msgData = (SoldierPacket) msg.obj;
				processed = onSpeedupResult(msgData, guideType);
			}
				break;

			default:
				processed = false;
				break;
			}
		}
			break;

		case 61446: {
			// The true set here is overwritten by checkNetTimeout's result.
			processed = true;
			processed = checkNetTimeout();
		}
			break;
		}

		return processed;
	}

	/**
	 * On an OK result, charges the gold of speed-up option 2 (the one the guide sends) and restarts
	 * the matching local timer from now with the server's duration. It then notifies the depot or
	 * barracks guider, closes this screen and advances the guide by one step. A failed result asks
	 * the guide dialog to retry with the result number; a null reply does nothing.
	 */
	public boolean onSpeedupResult(SoldierPacket msgData, int guideType) {
		GuideDialog dialog = GuiderManager.getInstance().getGuider(
				"SpeedupGuider");

		// Hiding the wait dialog before the result check closes it on success and on failure
		// alike.
		dialog.hideNetDialog();
		
		if (msgData != null && ResultCode.OK == msgData.getResult()) {

			ResourceGenerator resourceTemp = (ResourceGenerator) GameManager
					.getInstance().getTimerManager().get("generateres");
			ResourceCost costTemp = new ResourceCost();
			// Indexing by 2 requires at least three configured speed-up options.
			costTemp.gold = ConfigManager.getInstance().getSpeedupConfigs(false).get(2).gold;
			resourceTemp.consume(costTemp);

			long time = msgData.getDuration();
			Log.e("", "duration Time" + time);

			// A negative duration skips the timer update, but the gold is still charged and the
			// screen still closes.
			if (time >= 0) {

				if (guideType == 1) {
					int speedUpIndex = typeIndex;
					// Requires the troop item to exist in speedupMap; it is the same object the
					// countdown reads.
					SpeedupItem items = speedupMap
							.getTroopById(speedUpIndex);
					// Restarts the item from now with the server's remaining duration, on the same
					// millisecond clock as remainingSecondsOf.
					items.startTime = System.nanoTime() / 1000000;
					items.duration = time;
					buildQueue
							.addTraining(items);

					MainActivity mainActivity = (MainActivity) ActivityHolder.activity;
					if (mainActivity != null) {
						mainActivity.postMessage(8, 170, 0, null, null);
					}
				}

				else if (guideType == 2) {
					int techIndex = typeIndex;

					UpgradeTask temUpgradeTaskTask = new UpgradeTask();
					temUpgradeTaskTask.taskId = 0;
					temUpgradeTaskTask.cityId = 0;

					// findUpgrade fills this object with the queued tech task, which is then given
					// a new start and duration and passed to addTask.
					buildQueue.findUpgrade(-1, UpgradeType.UPTYPE_TECH, techIndex,
							temUpgradeTaskTask);

					temUpgradeTaskTask.startTime = System.nanoTime() / 1000000;
					temUpgradeTaskTask.duration = time;

					buildQueue.addTask(temUpgradeTaskTask);

					MainActivity mainActivity = (MainActivity) ActivityHolder.activity;
					if (mainActivity != null) {
						mainActivity.postMessage(8, 168, 0, null, null);
					}

				}

				else if (guideType == 3) {
					int typeIndex = this.typeIndex;

					UpgradeTask temUpgradeTask = new UpgradeTask();
					temUpgradeTask.taskId = 0;
					temUpgradeTask.cityId = 0;
					buildQueue.findUpgrade(-1, UpgradeType.UPTYPE_BATTLEARRAY,
							typeIndex, temUpgradeTask);

					temUpgradeTask.startTime = System.nanoTime() / 1000000;
					temUpgradeTask.duration = time;

					buildQueue.addTask(temUpgradeTask);

					MainActivity mainActivity = (MainActivity) ActivityHolder.activity;
					if (mainActivity != null) {
						mainActivity.postMessage(8, 168, 0, null, null);
					}
				} else if (guideType == 4) {
					// 普通建筑加速

					UpgradeTask temUpgradeTask = new UpgradeTask();
					temUpgradeTask.taskId = 0;
					temUpgradeTask.cityId = 0;
					buildQueue.findUpgrade(buildingId,
							UpgradeType.UPTYPE_BUILDING, -1, temUpgradeTask);
					temUpgradeTask.startTime = System.nanoTime() / 1000000;
					temUpgradeTask.duration = time;
					buildQueue.addTask(temUpgradeTask);

					MainActivity mainActivity = (MainActivity) ActivityHolder.activity;
					if (mainActivity != null) {
						mainActivity.postMessage(8, 168, 0, null, null);
					}
				}

			}

			// Reads the field guideType, which matches the parameter when the call comes from
			// handleMessage.
			if (4 == this.guideType) {
				if (KeyBuildings.type6BuildingId == buildingId) {
					// Only the building whose id equals KeyBuildings.type6BuildingId notifies
					// DepotUpGuider, whose instance must be live at this point.
					DepotUpGuider.instance.sendMessage(101, 0, 0, null);
				}
			} else if (1 == this.guideType) {
				BarracksGuider.instance.postMessage(105, 0, 0, null);
			}

			// Closes this screen and cancels its timer first, then moves the dialog to the step
			// after its current counter.
			finishGuide();
			dialog.runGuideStep(dialog.getStepCounter() + 1);
		} else if (msgData != null) {
			dialog.retryStep(msgData.getResult().getNumber());
		}

		return true;
	}

	public String formatNumber(int number) {
		return Integer.toString(number);
	}

	/**
	 * Cancels the "speedup" timer, unregisters from MessageSender, closes the guide and finishes
	 * the screen through the static instance, so instance must still be set.
	 */
	public void finishGuide() {
		GameManager.getInstance().getTimerManager().cancel("speedup");
		MessageSender.removeListener(this);
		GuiderManager.getInstance().closeGuider("SpeedupGuider");
		SpeedupGuider.instance.finish();
		SpeedupGuider.instance = null;
	}

	public float getRemaining() {
		return remainingSeconds;
	}

	/**
	 * Pads 0 to 9 with a leading zero: 5 gives "05" and 12 gives "12"; negative numbers are not
	 * padded.
	 */
	public String twoDigit(int i) {
		return i < 10 ? "0" + Integer.toString(i) : Integer.toString(i);
	}

	/**
	 * Returns the troop item's taskId, or 0 when the map or item is missing.
	 */
	public long getStartTime(int aindex) {
		long time = 0;
		if (speedupMap != null) {
			SpeedupItem item = speedupMap.getTroopById(aindex);
			if (item != null) {
				time = item.taskId;
			}
		}
		return time;
	}

	public static SpeedupGuider instance = null;

	/**
	 * For n == 14, returns the screen position and size of the stored confirm button; for any
	 * other n it returns null. The measurements are meaningful only once the view is laid out.
	 */
	public ViewRect getGuideRect(int n) {
		ViewRect rect = null;

		int[] position = new int[2];
		Button tempButton = null;

		if (14 == n) {
			rect = new ViewRect();
			tempButton = (Button) confirmButton;
			tempButton.getLocationOnScreen(position);
			rect.width = tempButton.getWidth();
			rect.height = tempButton.getHeight();
			rect.x = position[0];
			rect.y = position[1];
		}

		return rect;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		startParam = (GuideParam) getIntent().getSerializableExtra(
				"StartGuideParam");
		// Yields -1 when the extra is absent, which no branch handles.
		guideType = getIntent().getIntExtra("speedupID",
				-1);
		setContentView(R.layout.layout_speedup);

		// Set before initViews and before the timer starts, so anything reaching the screen
		// through instance finds it.
		instance = this;

		ResourceGenerator resourceTemp = (ResourceGenerator) GameManager
				.getInstance().getTimerManager().get("generateres");
		ResourceCost costTemp = new ResourceCost();
		// Fills costTemp with the current resources; only the gold is kept.
		resourceTemp.fillResources(costTemp);
		coinCount = costTemp.gold;

		initViews();

		// Registers for replies only after initViews, since onSpeedupResult reads state that
		// initViews fills.
		MessageSender.addListener(this);

		CountdownTask timerTask = new CountdownTask(this);
		// Runs CountdownTask after 1000 ms and then every 1000 ms under the key "speedup";
		// finishGuide and onKeyDown cancel that key.
		taskScheduler.schedule("speedup", timerTask, 1000, 1000);

		ticker = new LocationPollThread(this);
		ticker.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back does what finishGuide does, except closing the guide dialog. It also sets
			// RESULT_CANCELED and still passes the key to the base class.
			MessageSender.removeListener(this);
			taskScheduler.cancel("speedup");
			setResult(RESULT_CANCELED, null);
			finish();
			instance = null;
			break;
		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}
}
