/*
 * Shows how long one running timed task has left and offers speedups for it. The task is troop
 * training, tech upgrade, battle array upgrade or building upgrade, chosen by modes 1 to 4.
 * onCreate reads the mode and the gold balance, then initView finds the task, fills the countdown
 * and adds one row per speedup config. It then registers for network messages and schedules a
 * once-per-second CountdownTask named "speedup". A speedup request goes out through
 * requestSpeedup, and its reply reaches handleMessage and then handleSpeedupResponse. On success
 * that charges the gold, restarts the task with the server's remaining time, notifies MainActivity
 * and finishes. speedupMode, typeIndex, buildingId, speedupId and remainSeconds are shared by all
 * these steps.
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.SpeedupConfig;
import com.evnomex.data.config.SpeedupConfigList;
import com.evnomex.game.AppState;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupItem;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TroopList;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.SoldierPacket;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

public class SpeedupActivity extends BaseActivity implements RefreshListener,
		MessageHandler {

	/**
	 * Mode read from the "speedupID" extra: 1 training, 2 tech, 3 battle array, 4 building; every
	 * branch in this class switches on it.
	 */
	int speedupMode;
	private long buildingId;
	/**
	 * Id of the task being sped up, sent with the request; it stays 0 when no matching task was
	 * found.
	 */
	private long speedupId;
	/**
	 * Gold the chosen speedup costs: requestSpeedup compares the balance against it, and it is
	 * deducted locally after a successful reply.
	 */
	int requiredCoin;
	/**
	 * Whole seconds left on the task; it is a float but is only ever assigned whole values.
	 */
	float remainSeconds;

	private String speedupIdExtra = "speedupID";
	private String speedupBuildingIdExtra = "speedupBuildingID";
	private String speedupTypeExtra = "speedupTypeIndex";

	/**
	 * Index of the troop, tech or battle array from the "speedupTypeIndex" extra; building mode
	 * ignores it and uses buildingId instead.
	 */
	private int typeIndex = 0;
	/**
	 * Gold balance read from the "generateres" resource generator, refreshed again in
	 * requestSpeedup before each send.
	 */
	private float residueCoin = 0;

	private TextView residueHourText;
	private TextView residueMinuteText;
	private TextView residueSecondText;
	private TextView residueCoinText;

	private GameManager gameManager = GameManager.getInstance();

	/**
	 * Filled by fillTroops only in training mode; the other modes leave it empty.
	 */
	private TroopList speedupList = new TroopList();

	private SpeedupHandler speedupHandler = new SpeedupHandler(this);

	TimerManager taskScheduler = GameManager.getInstance()
			.getTimerManager();

	SpeedupManager speedupManager = GameManager
			.getInstance().getSpeedupManager();

	/**
	 * Modes 1 to 3 recompute the time from the clock on each call, while mode 4 subtracts one
	 * second per call, so mode 4 is only accurate when called once a second; for example 61
	 * becomes 60.
	 */
	final void updateTimeDisplay() {

		// Output holder that findUpgrade fills when it finds a matching task.
		UpgradeTask currTask = new UpgradeTask();

		if (speedupMode == 1) {
			remainSeconds = getRemainSeconds(typeIndex);

			TimeSplit parts = new TimeSplit(this, (int) remainSeconds);
			residueHourText.setText(padTwoDigits(parts.hours));
			residueMinuteText.setText(padTwoDigits(parts.minutes));
			residueSecondText.setText(padTwoDigits(parts.seconds));

		} else if (speedupMode == 2) {

			// 科技升级加速

			// 当前科技的升级信息
			int techIndex = typeIndex;

			// Zeroed first so that taskId > 0 afterwards means findUpgrade found a task.
			currTask.taskId = 0;
			currTask.targetId = 0;

			speedupManager.findUpgrade(-1, UpgradeType.UPTYPE_TECH,
					techIndex, currTask);

			if (currTask.taskId > 0) {
				long startTime = currTask.startTime;
				// Milliseconds from the monotonic nanoTime clock; startTime must come from the
				// same clock, as handleSpeedupResponse sets it.
				long currTime = System.nanoTime() / 1000000;
				long runTime = currTime - startTime;
				// Integer division truncates: duration 90000 ms and runTime 30500 ms give 59500 /
				// 1000 = 59 seconds.
				remainSeconds = (int) ((currTask.duration - runTime) / 1000);

				// A task that has already passed its end shows zero rather than a negative time.
				if (remainSeconds <= 0) {
					remainSeconds = 0;
				}

			} else {
				remainSeconds = 0;
			}

			TimeSplit parts = new TimeSplit(this, (int) remainSeconds);
			residueHourText.setText(padTwoDigits(parts.hours));
			residueMinuteText.setText(padTwoDigits(parts.minutes));
			residueSecondText.setText(padTwoDigits(parts.seconds));
		}  else if (speedupMode == 3) {

			// 练兵场加速

			// 当前兵营的升级信息
			int armyIndex = typeIndex;

			currTask.taskId = 0;
			currTask.targetId = 0;

			speedupManager.findUpgrade(-1, UpgradeType.UPTYPE_BATTLEARRAY,
					armyIndex, currTask);

			if (currTask.taskId > 0) {
				long startTime = currTask.startTime;
				long currTime = System.nanoTime() / 1000000;
				long runTime = currTime - startTime;
				remainSeconds = (int) ((currTask.duration - runTime) / 1000);

				if (remainSeconds <= 0) {
					remainSeconds = 0;
				}

			} else {
				remainSeconds = 0;
			}

			TimeSplit parts = new TimeSplit(this, (int) remainSeconds);
			residueHourText.setText(padTwoDigits(parts.hours));
			residueMinuteText.setText(padTwoDigits(parts.minutes));
			residueSecondText.setText(padTwoDigits(parts.seconds));
		} else if (speedupMode == 4) {

			// Once the count reaches zero the views are no longer updated.
			if (remainSeconds > 0) {
				remainSeconds--;

				TimeSplit parts = new TimeSplit(this, (int) remainSeconds);

				residueHourText.setText(padTwoDigits(parts.hours));
				residueMinuteText.setText(padTwoDigits(parts.minutes));
				residueSecondText.setText(padTwoDigits(parts.seconds));
			}
		}
	}

	/**
	 * Looks up the training item by index and returns its whole seconds left, clamped at 0; it
	 * returns 0 when the list has no such item.
	 */
	public int getRemainSeconds(int index) {

		int seconds = 0;
		if (speedupList != null) {
			SpeedupItem item = speedupList.getTroopById(index);
			if (item != null) {
				long currTime = System.nanoTime() / 1000000;
				long startTime = item.startTime;
				long runTime = currTime - startTime;

				seconds = (int) ((item.duration - runTime) / 1000);
				if (seconds <= 0) {
					seconds = 0;
				}
			}
		}
		return seconds;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Posts a message with what 4 to speedupHandler instead of touching the views from the
	 * caller's thread.
	 */
	@Override
	public void requestRefresh() {
		Message msg = speedupHandler.obtainMessage();
		msg.what = 4;
		speedupHandler.sendMessage(msg);
	}

	/**
	 * Returns the training item's taskId, or 0 when there is no item at that index.
	 */
	public long getSpeedupId(int index) {

		long id = 0;
		if (speedupList != null) {
			SpeedupItem item = speedupList.getTroopById(index);
			if (item != null) {
				id = item.taskId;
				return id;
			}
		}

		return 0;
	}

	/**
	 * Must run after speedupMode and residueCoin are set. It resolves the task and remaining time
	 * for the mode, writes the countdown and balance, and builds the speedup option rows.
	 */
	public void initView() {

		residueHourText = (TextView) findViewById(R.id.residueHour);
		residueMinuteText = (TextView) findViewById(R.id.residueMinute);
		residueSecondText = (TextView) findViewById(R.id.residueSecond);

		UpgradeTask currTask = new UpgradeTask();

		switch (speedupMode) {
		case 1:

			// 训练中加速
			gameManager.getSpeedupManager().fillTroops(
					speedupList);

			// The intent must carry extras; getExtras returns null when it has none.
			typeIndex = getIntent().getExtras().getInt(speedupTypeExtra);

			// 获取训练的信息
			remainSeconds = getRemainSeconds(typeIndex);
			speedupId = getSpeedupId(typeIndex);
			break;
		case 2:

			// 科技升级加速

			// 当前科技的升级信息
			typeIndex = getIntent().getExtras().getInt(speedupTypeExtra);

			int techIndex = typeIndex;
			currTask.taskId = 0;
			currTask.targetId = 0;

			speedupManager.findUpgrade(-1, UpgradeType.UPTYPE_TECH,
					techIndex, currTask);

			if (currTask.taskId > 0) {
				long startTime = currTask.startTime;
				long currTime = System.nanoTime() / 1000000;
				long runTime = currTime - startTime;
				remainSeconds = (int) ((currTask.duration - runTime) / 1000);

				if (remainSeconds <= 0) {
					remainSeconds = 0;
				}

			} else {
				remainSeconds = 0;
			}

			speedupId = currTask.taskId;
			break;
		case  3:

			// 练兵场加速

			typeIndex = getIntent().getExtras().getInt(speedupTypeExtra);

			int armyIndex = typeIndex;
			currTask.taskId = 0;
			currTask.targetId = 0;

			speedupManager.findUpgrade(-1, UpgradeType.UPTYPE_BATTLEARRAY,
					armyIndex, currTask);

			if (currTask.taskId > 0) {
				long startTime = currTask.startTime;
				long currTime = System.nanoTime() / 1000000;
				long runTime = currTime - startTime;
				remainSeconds = (int) ((currTask.duration - runTime) / 1000);

				if (remainSeconds <= 0) {
					remainSeconds = 0;
				}

			} else {
				remainSeconds = 0;
			}

			speedupId = currTask.taskId;

			break;
		case 4:

			// 获取建筑的倒计时
			buildingId = getIntent().getExtras()
					.getLong(speedupBuildingIdExtra);

			currTask.taskId = 0;
			currTask.targetId = 0;

			// Building mode searches by building id with index -1, while the other modes pass
			// building id -1 and an index.
			speedupManager.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1,
					currTask);

			if (currTask.taskId > 0) {
				speedupId = currTask.taskId;

				long startTime = currTask.startTime;
				long currTime = System.nanoTime() / 1000000;
				long runTime = currTime - startTime;
				remainSeconds = (int) ((currTask.duration - runTime) / 1000);

				if (remainSeconds <= 0) {
					remainSeconds = 0;
				}

			} else {
				remainSeconds = 0;
			}

			// This also resets speedupId to 0 when no building task was found.
			speedupId = currTask.taskId;
			break;
		}

		// This display code is shared by all four modes and runs even when the mode matched no
		// case, showing zero.
		TimeSplit parts = new TimeSplit(this, (int) remainSeconds);
		residueHourText.setText(padTwoDigits(parts.hours));
		residueMinuteText.setText(padTwoDigits(parts.minutes));
		residueSecondText.setText(padTwoDigits(parts.seconds));

		residueCoinText = (TextView) findViewById(R.id.accountResiduecoin);
		residueCoinText.setText(formatNumber((int) residueCoin));

		LinearLayout content = (LinearLayout) findViewById(R.id.ll_building3);

		SpeedupConfigList buildlist = ConfigManager.getInstance()
				.getSpeedupConfigs(false);
		// One inflated row per configured speedup, each with its own click listener.
		for (int i = 0; i < buildlist.size(); i++) {
			View convertView = getLayoutInflater().inflate(
					R.layout.speedup_item, null);
			TextView goldNum = (TextView) convertView
					.findViewById(R.id.tv_goldNum);
			TextView shortenTime = (TextView) convertView
					.findViewById(R.id.shortenTime);
			Button confirmBtn = (Button) convertView
					.findViewById(R.id.btn_speedupConfirm);
			confirmBtn.setOnClickListener(new SpeedupButtonClickListener(this));
			SpeedupConfig config = buildlist.get(i);
			goldNum.setText(Integer.toString(config.gold));
			shortenTime.setText(config.shortenTime);
			// The confirm button's view id is replaced by the config id, so each row's button
			// carries its option's id.
			confirmBtn.setId(config.id);
			content.addView(convertView);
		}

	}

	/**
	 * Shown when gold is short; the positive button is labelled with the charge title and the
	 * negative one cancels.
	 */
	public void showTipDialog(String tip) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.icon);
		dialog.setTitle(R.string.tips);
		dialog.setMessage(tip);
		dialog.setPositiveButton(R.string.chargeTitle,
				new ChargeConfirmListener(this));
		dialog.setNegativeButton(R.string.cancel,
				new DialogCancelListener(this));
		dialog.show();
	}

	/**
	 * Handles only messages with arg1 11: 61441 with a nonzero arg2 is a send failure, 61442 is
	 * the speedup reply and 61446 is a timeout. It returns false for everything else.
	 */
	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
		case 61441:
			if (msg.arg2 == 0) {
				break;
			}
			if (11 == msg.arg1) {
				// 处理错误的逻辑
				return checkSendFailure();
			}
			break;
		case 61442:

			if (11 == msg.arg1) {
				int mode = speedupMode;
				return handleSpeedupResponse((SoldierPacket) msg.obj, mode);
			}

			break;
		case 61446:
			if (11 == msg.arg1) {
				// 处理错误的逻辑
				return checkNetTimeout();
			}
			break;
		default:
			break;
		}

		return false;
	}

	/**
	 * Always returns true. A null packet only closes the wait dialog, and an error code is shown
	 * while the screen stays open. On success the activity charges requiredCoin gold, restarts the
	 * task and closes with RESULT_OK.
	 */
	public boolean handleSpeedupResponse(SoldierPacket data, int mode) {

		dismissNetDialog();

		if (null == data) {
			return true;
		}
		int error = data.getError().getNumber();
		long remaintime = data.getRemainTime();

		Log.i("jdoe", "--- BuildingSpeedupresp---" + "error:"
				+ error + "remaintime:" + remaintime);

		if (ResultCode.OK != data.getError()) {
			showErrorByCode(data.getError().getNumber());

		} else {

			// Unregistered and the timer cancelled before finishing, so no further ticks or
			// replies reach this activity.
			MessageSender.removeListener(this);
			taskScheduler.cancel("speedup");

			ResourceGenerator generator = (ResourceGenerator) GameManager
					.getInstance().getTimerManager()
					.get("generateres");
			ResourceCost nativeDate = new ResourceCost();
			nativeDate.gold = requiredCoin;
			generator.consume(nativeDate);
			// The server's remaining time becomes the task's new duration counted from now; if it
			// is negative no task is restarted, but the screen still closes.
			long durationTime = data.getRemainTime();

			Log.e("", "duration Time" + durationTime);

			if (durationTime >= 0) {

				if (mode == 1) {

					// 训练中加速

					int index = typeIndex;

					SpeedupItem item = speedupList.getTroopById(index);
					long currentTick = System.nanoTime() / 1000000;
					// Restarting the clock here makes getRemainSeconds count down from the reply,
					// not from the original start.
					item.startTime = currentTick;
					item.duration = durationTime;
					speedupManager.addTraining(
							item);

					MainActivity acty = (MainActivity) ActivityHolder.activity;
					if (null != acty) {

						// Training notifies MainActivity with code 170, while the three upgrade
						// modes use 168.
						acty.postMessage(8, 170, 0, null, null);
					}
				} else if (mode == 2) {

					// 科技升级

					int techIndex = typeIndex;
					UpgradeTask currTask = new UpgradeTask();
					currTask.taskId = 0;
					currTask.targetId = 0;
					speedupManager.findUpgrade(-1,
							UpgradeType.UPTYPE_TECH, techIndex, currTask);
					currTask.startTime = (System.nanoTime() / 1000000);
					currTask.duration = durationTime;
					// 开始计数
					speedupManager.addTask(currTask);

					MainActivity acty = (MainActivity) ActivityHolder.activity;
					if (null != acty) {

						acty.postMessage(8, 168, 0, null, null);

					}

				} else if (mode == 3) {

					// 兵营的升级加速

					int armyIndex = typeIndex;
					UpgradeTask currTask = new UpgradeTask();
					currTask.taskId = 0;
					currTask.targetId = 0;
					speedupManager.findUpgrade(-1,
							UpgradeType.UPTYPE_BATTLEARRAY, armyIndex, currTask);
					currTask.startTime = (System.nanoTime() / 1000000);
					currTask.duration = durationTime;
					// 开始计数
					speedupManager.addTask(currTask);

					MainActivity acty = (MainActivity) ActivityHolder.activity;
					if (null != acty) {

						acty.postMessage(8, 168, 0, null, null);
					}

				} else if (mode == 4) {

					// 建筑升级加速
					UpgradeTask currTask = new UpgradeTask();
					currTask.taskId = 0;
					currTask.targetId = 0;
					speedupManager.findUpgrade(buildingId,
							UpgradeType.UPTYPE_BUILDING, -1, currTask);
					currTask.startTime = (System.nanoTime() / 1000000);
					currTask.duration = durationTime;
					// 开始计数
					speedupManager.addTask(currTask);

					MainActivity acty = (MainActivity) ActivityHolder.activity;
					if (null != acty) {

						acty.postMessage(8, 168, 0, null, null);
					}
				}

			}

			setResult(RESULT_OK);
			finish();
		}

		return true;
	}

	public String formatNumber(int number) {
		return Integer.toString(number);
	}

	/**
	 * Pads single digits with a leading zero: 5 gives "05" and 12 stays "12".
	 */
	public String padTwoDigits(int number) {
		return (number < 10) ? ("0" + Integer.toString(number)) : Integer
				.toString(number);
	}

	/**
	 * Re-reads the gold balance before checking, so gold spent elsewhere is counted. When gold is
	 * enough it sends kind 2 for training or kind 1 for other modes with speedupId and the config
	 * id, then waits for the reply in handleMessage.
	 */
	public void requestSpeedup(int configId) {
		ResourceGenerator generator = (ResourceGenerator) GameManager
				.getInstance().getTimerManager().get("generateres");
		ResourceCost nativeDate = new ResourceCost();
		generator.fillResources(nativeDate);

		residueCoin = nativeDate.gold;

		// 金币不足时提示充值
		if (residueCoin < requiredCoin) {
			showTipDialog(getString(R.string.accountLackTip));
		} else {
			if (speedupMode == 1) {
				MessageSender.sendSpeedUp(2, speedupId, configId);
			} else {
				MessageSender.sendSpeedUp(1, speedupId, configId);
			}
			showNetWaitDialog(getString(R.string.speedupRequesting));
		}
	}

	/**
	 * The back key stops the listener and timer before finishing with RESULT_CANCELED, and the
	 * event still goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			MessageSender.removeListener(this);
			taskScheduler.cancel("speedup");
			// 当立按后退需结束当前界面
			setResult(RESULT_CANCELED, null);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * If the app state is not ready the activity finishes at once. The mode and balance are read
	 * before initView, which uses both, and the listener and timer start last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_speedup);

		Button btn = (Button) findViewById(R.id.btn_help);
		btn.setOnClickListener(new HelpClickListener4(this, R.string.speedupHelp));

		btn = (Button) findViewById(R.id.btn_close);
		btn.setOnClickListener(new CloseClickListener3(this));

		speedupMode = getIntent().getExtras().getInt(speedupIdExtra);

		ResourceGenerator generator = (ResourceGenerator) GameManager
				.getInstance().getTimerManager().get("generateres");
		ResourceCost nativeDate = new ResourceCost();
		generator.fillResources(nativeDate);

		residueCoin = nativeDate.gold;

		initView();
		MessageSender.addListener(this);

		CountdownTask ct = new CountdownTask(
				this);
		// The countdown starts after 1000 ms and repeats every 1000 ms; the name "speedup" is what
		// the cancel calls use.
		taskScheduler.schedule("speedup", ct,
				1000, 1000);

	}

}
