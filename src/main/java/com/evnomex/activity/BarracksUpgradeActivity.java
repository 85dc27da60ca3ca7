/*
 * Shows the cost, time and bonus for raising the barracks building one level, checks the current
 * resources against that cost, and closes once the server accepts the upgrade. onCreate finds the
 * building in the city data by the id passed in the intent, loads the cost and bonus rows, and
 * scales the time by the main building's reduction percent. It then draws the view, registers for
 * network messages and schedules a one-second repeating task. handleMessage routes the reply to
 * onUpgradeResult, which on success records an UpgradeTask and finishes. The timer name
 * "barracksupgrade" and the MessageSender registration are released on the success and back-key
 * exits.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ActivityHolder;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BarracksLevel;
import com.evnomex.data.config.BuildingLevelConfig;
import com.evnomex.game.AppState;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.TreeNode;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BuildResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

public class BarracksUpgradeActivity extends BaseActivity implements RefreshListener,
		MessageHandler {

	/**
	 * curLevel is copied from the building node's y in onCreate and nextLevel is always curLevel +
	 * 1; every cost and bonus lookup is keyed by one of these two.
	 */
	private int curLevel;
	private int nextLevel;
	/**
	 * Cost row for nextLevel, compared field by field against the live resources on every refresh.
	 */
	private ResourceCost upgradeCost;
	/**
	 * Bonus row for curLevel; the next level's row is looked up fresh in refreshView.
	 */
	private BarracksLevel buildingConfig;
	private ConfigManager configManager = ConfigManager.getInstance();
	/**
	 * Upgrade time after the main-building reduction, read as hours, minutes and seconds for the
	 * three timer fields.
	 */
	private TimeSplit upgradeTimer;
	/**
	 * Result of the latest resource check; refreshView and checkResources both reset it to true
	 * and clear it if any single resource falls short.
	 */
	private boolean canUpgrade = true; // 检查资源是否足够
	/**
	 * Original text colors of the wood field, captured on the first refresh before any red is
	 * applied, so that a resource that becomes sufficient can go back to its normal color.
	 */
	private ColorStateList resNormalColors;
	private int maxLevel;
	private TreeNode building;
	long buildingId; // 由上个页面传来
	GameManager gameData = GameManager.getInstance();
	private String extraKey = "buildingID";
	private BarracksUpgradeHandler handler = new BarracksUpgradeHandler(this);
	/**
	 * Same timer registry that holds the "generateres" resource generator; this page's countdown
	 * is scheduled and cancelled here under the name "barracksupgrade".
	 */
	TimerManager taskManager = GameManager.getInstance().getTimerManager();

	public String formatInt(int n) {
		String num = Integer.toString(n);
		return num;
	}

	/**
	 * Redraws everything from the fields set in onCreate plus the live resource amounts, so it can
	 * run again on each tick. Each of six resources is compared with upgradeCost: a shortfall
	 * turns its figure red and clears canUpgrade, and the confirm button is shown, with a new
	 * listener, only when all six suffice.
	 */
	public void refreshView() {
		TextView cLevel = (TextView) findViewById(R.id.barracksCurlevel);
		cLevel.setText(formatInt(curLevel));
		// 当前等级各种增益
		TextView cAdd = (TextView) findViewById(R.id.barracksCurleveladd);
		cAdd.setText(formatPercent(buildingConfig.bonusPercent));
		LinearLayout linearout = (LinearLayout) findViewById(R.id.barracksupgrade4);
		TextView nAdd = (TextView) findViewById(R.id.barracksNextleveladd);
		// 等级低于最大等级，显示下一等级增加百分比，否则隐藏之
		if (curLevel <= (maxLevel - 1)) {
			int l = curLevel + 1;
			BarracksLevel nBuildingConfig = configManager.getBuildingInfos(false).get(l);
			nAdd.setText(formatPercent(nBuildingConfig.bonusPercent));

		} else {
			linearout.setVisibility(View.GONE);
		}
		// 当前资源
		ResourceCost res = new ResourceCost();
		// Current stock comes from the resource generator registered as "generateres", written
		// into a fresh ResourceCost.
		ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance().getTimerManager()
				.get("generateres");
		generator.fillResources(res);
		// 木材
		TextView rWood = (TextView) findViewById(R.id.resWoodneed);
		if (resNormalColors == null) {
			resNormalColors = rWood.getTextColors();
		}
		// Reset before the six checks so a false left by an earlier refresh cannot hide the button
		// after resources have grown.
		canUpgrade = true;
		// 如果不够，字体显示红色
		if (res.wood < upgradeCost.wood) {
			canUpgrade = false;
			rWood.setTextColor(this.getResources().getColor(R.color.ColorLack));
		} else {
			rWood.setTextColor(resNormalColors);
		}
		// Costs are displayed cast to int, dropping any fractional part.
		rWood.setText(formatInt((int) upgradeCost.wood));

		// 粮食
		TextView rGrain = (TextView) findViewById(R.id.resGrainneed);
		// 如果不够，字体显示红色
		if (res.grain < upgradeCost.grain) {
			canUpgrade = false;
			rGrain.setTextColor(this.getResources().getColor(R.color.ColorLack));
		} else {
			rGrain.setTextColor(resNormalColors);
		}
		rGrain.setText(formatInt((int) upgradeCost.grain));

		// 铁
		TextView rIron = (TextView) findViewById(R.id.resIronneed);
		// 如果不够，字体显示红色
		if (res.iron < upgradeCost.iron) {
			canUpgrade = false;
			rIron.setTextColor(this.getResources().getColor(R.color.ColorLack));
		} else {
			rIron.setTextColor(resNormalColors);
		}
		rIron.setText(formatInt((int) upgradeCost.iron));

		// 石头
		TextView rStone = (TextView) findViewById(R.id.resStoneneed);
		// 如果不够，字体显示红色
		if (res.stone < upgradeCost.stone) {
			canUpgrade = false;
			rStone.setTextColor(this.getResources().getColor(R.color.ColorLack));
		} else {
			rStone.setTextColor(resNormalColors);
		}
		rStone.setText(formatInt((int) upgradeCost.stone));

		// 铜钱
		TextView rCopper = (TextView) findViewById(R.id.resCoppercashneed);
		// 如果不够，字体显示红色
		if (res.copper < upgradeCost.copper) {
			canUpgrade = false;
			rCopper.setTextColor(this.getResources().getColor(R.color.ColorLack));
		} else {
			rCopper.setTextColor(resNormalColors);
		}
		rCopper.setText(formatInt((int) upgradeCost.copper));

		// 人口
		TextView rPerson = (TextView) findViewById(R.id.resPersonneed);
		// 如果不够，字体显示红色
		if (res.population < upgradeCost.population) {
			canUpgrade = false;
			rPerson.setTextColor(this.getResources().getColor(R.color.ColorLack));
		} else {
			rPerson.setTextColor(resNormalColors);
		}
		rPerson.setText(formatInt((int) upgradeCost.population));
		TextView upTimerneedHour = (TextView) this.findViewById(R.id.TimerHourneed);
		upTimerneedHour.setText(formatTwoDigits(upgradeTimer.hours));
		TextView upTimerneedMin = (TextView) this.findViewById(R.id.TimerMinneed);
		upTimerneedMin.setText(formatTwoDigits(upgradeTimer.minutes));
		TextView upTimerneedSec = (TextView) this.findViewById(R.id.TimerSecneed);
		upTimerneedSec.setText(formatTwoDigits(upgradeTimer.seconds));
		TextView resourceLackTip = (TextView) this.findViewById(R.id.resourceLackTip);
		Button confirmBtn = (Button) this.findViewById(R.id.upgradeConfirm);
		// The listener is attached again on each refresh that finds resources sufficient.
		if (canUpgrade) {
			resourceLackTip.setVisibility(View.GONE);
			confirmBtn.setVisibility(View.VISIBLE);
			confirmBtn.setOnClickListener(new BarracksUpgradeConfirmListener(this));
		} else {
			resourceLackTip.setTextColor(this.getResources().getColor(R.color.ColorLack));
			confirmBtn.setVisibility(View.GONE);
		}

	}

	@Override
	/**
	 * 加载建筑当前等级、升级消耗与升级时间并显示，
	 * 注册消息处理，
	 * 注册每秒执行一次的计时任务。
	 */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Leaves at once if the game state is not ready, before the layout or any game data is
		// touched.
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_barracksupgrade);

		Button btn = (Button) findViewById(R.id.btn_help);
		btn.setOnClickListener(new HelpClickListener4(this, R.string.barracksUpgradeHelp));
		btn = (Button) findViewById(R.id.btn_close);
		btn.setOnClickListener(new CloseClickListener3(this));
		// The intent must carry the building id under "buildingID" in its extras.
		buildingId = this.getIntent().getExtras().getLong(extraKey);
		building = gameData.getCityData().findBuilding(buildingId);
		// 当前等级
		curLevel = building.y;
		nextLevel = curLevel + 1;
		// 下一级建造所需资源
		upgradeCost = configManager.getBarracksCosts(false).get(nextLevel);
		buildingConfig = configManager.getBuildingInfos(false).get(curLevel);
		// 建筑等级上限
		maxLevel = configManager.getBuildingTable(false).get(13).maxLevel;
		// 按加速建筑的等级减少升级时间
		int stateBuildingLevel = gameData.getCityData().findBuilding(KeyBuildings.mainBuildingId).y;
		BuildingLevelConfig buildingLevelConfig = configManager.loadBuildingLevels(false).get(
				stateBuildingLevel);
		float upGradeTime = upgradeCost.time;
		float rate = buildingLevelConfig.reducePercent;
		// Example: a cost time of 600 and reducePercent 20 give (100 - 20) * 600 / 100 = 480,
		// truncated to int before TimeSplit receives it.
		rate = (100 - rate) * upGradeTime / 100.0f;
		upgradeTimer = new TimeSplit(this, (int) rate);
		// Drawn before the listener and timer are registered, so the first tick and any reply find
		// the view already filled.
		this.refreshView();
	    MessageSender.addListener(this);
		//Create refresh task.
		CountdownTask upCountdownTask = new CountdownTask(this);
		// First run after 1000 ms, then every 1000 ms; the name must match the cancel calls in
		// onUpgradeResult and onKeyDown, or the task keeps running after the page closes.
		taskManager.schedule("barracksupgrade", upCountdownTask, 1000, 1000);
	}

	/**
	 * 实时更新界面中的剩余时间
	 */
	@Override
	public void requestRefresh() {
		// Posts message 4 to handler instead of updating views here, so the view work runs on the
		// handler's thread whichever thread calls this.
		Message msg = handler.obtainMessage();
		msg.what = 4;
		handler.sendMessage(msg);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 文字转换： 数字转字符串 如果数字小于10，例如3，以01、02、03等显示
	 */
	public String formatTwoDigits(int n) {
		String num;
		// Example: 3 becomes "03", while 45 stays "45".
		if (n < 10)
			num = "0" + Integer.toString(n);
		else
			num = Integer.toString(n);
		return num;
	}

	/**
	 * 重新检查当前资源是否足够升级。
	 */
	public boolean checkResources() {
		// Same six comparisons as refreshView without touching any view; it also leaves canUpgrade
		// set to the returned value.
		canUpgrade = true;
		// 当前资源
		ResourceCost res = new ResourceCost();
		ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance().getTimerManager()
				.get("generateres");
		generator.fillResources(res);
		// 木材
		if (res.wood < upgradeCost.wood) {
			canUpgrade = false;
		}
		// 粮食
		if (res.grain < upgradeCost.grain) {
			canUpgrade = false;
		}
		// 铁
		if (res.iron < upgradeCost.iron) {
			canUpgrade = false;
		}
		// 石头
		if (res.stone < upgradeCost.stone) {
			canUpgrade = false;
		}
		// 铜钱
		if (res.copper < upgradeCost.copper) {
			canUpgrade = false;
		}
		// 人口
		if (res.population < upgradeCost.population) {
			canUpgrade = false;
		}
		return canUpgrade;
	}

	public String formatPercent(int n) {
		// Example: 15 becomes "15%".
		String num = Integer.toString(n);
		return num + "%";

	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only replies whose arg1 is 8 are claimed; for 61441 the check also needs a nonzero arg2.
		// Every other message returns false.
		boolean handled = false;
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0) {
				switch (msg.arg1) {
				case 8:
					handled = this.checkSendFailure();
					break;
				default:
					break;
				}
			}
			break;
		case 61442:
			switch (msg.arg1) {
			case 8:
				onUpgradeResult((BuildResponse) msg.obj);
				handled = true;
				break;

			}
			break;

		case 61446:
			switch (msg.arg1) {
			case 8:
				handled = this.checkNetTimeout();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		return handled;
	}

	public boolean onUpgradeResult(BuildResponse resp) {
		boolean result = false;

		// The network dialog is closed before the reply is inspected, so it goes away on success,
		// error and a null reply alike.
		dismissNetDialog();
		if (resp != null && ResultCode.OK == resp.getResult()) {
			// Listener and countdown are released before finishing, so no further replies or ticks
			// reach the closing page.
			MessageSender.removeListener(this);
			this.taskManager.cancel("barracksupgrade");
			this.markUpgrading();
			// 添加到升级task中
			UpgradeTask buildTask = new UpgradeTask();
			buildTask.taskId = resp.getTaskId(); // 任务ID
			buildTask.playerId = gameData.getPlayerInfo().playerId; // 任务所属用户ID
			buildTask.targetId = buildingId; // 被升级建筑的id
			buildTask.upgradeType = UpgradeType.UPTYPE_BUILDING; // 由于要区分建筑升级或英雄升级等不论哪类升级都要用这个
			buildTask.targetType = 13; // 建造类型
			buildTask.level = curLevel; // 改前级别
			// nanoTime divided by 1,000,000 gives monotonic milliseconds, not wall-clock time, so
			// anything comparing against startTime must use the same clock.
			buildTask.startTime = System.nanoTime() / 1000000; // 任务开始的时间点
			buildTask.duration = resp.getDuration(); // 任务持续的时间
			buildTask.state = 161;
			GameManager.getInstance().getSpeedupManager().addTask(buildTask);
			// MainActivity is notified only when ActivityHolder currently holds one.
			MainActivity activity = (MainActivity) ActivityHolder.activity;
			if (activity != null) {
				activity.postMessage(8, 168, 0, null, null);
			}
			this.setResult(Activity.RESULT_OK);
			this.finish();
			result = true;

		} else if (resp != null) {
			int errorCode = resp.getResult().getNumber();
			this.showErrorByCode(errorCode);
		}
		return result;
	}

	/**
	 * 将当前建筑标记为升级中
	 */
	public void markUpgrading() {
		// Writes to the node found in the city data, so the change is visible to anything else
		// reading that building.
		building.height = 1; // 表示正在升级

	}

	public void reload() {
		this.refreshView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key releases the listener and countdown and reports RESULT_CANCELED; the event is
		// still passed to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			this.taskManager.cancel("barracksupgrade");
			this.setResult(RESULT_CANCELED, null);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
