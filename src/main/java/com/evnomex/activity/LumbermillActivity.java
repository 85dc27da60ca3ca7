/*
 * Shows every sub-building under one city building slot, with level, output and either an upgrade
 * button, a top-level note or a running upgrade countdown with a speedup button, plus a bottom
 * panel for the slot's production boost or its total hourly output. onCreate looks up the slot
 * from the id in the intent extras. loadBuildings then turns the slot's children into BuildingItem
 * rows, and populateViews inflates one view per row and keeps each row's time TextViews on the
 * item. updateCountdown rewrites those TextViews from the upgrade manager, and an upgrade reply
 * for a listed task calls reloadBuilding to run both steps again. onCreate also schedules a
 * one-second repeating task named fivebuildupgrading, which the back key cancels together with the
 * message listener.
 */
package com.evnomex.activity;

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

import app.util.TimeFormatter;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.AppState;
import com.evnomex.game.CooldownInfo;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TreeNode;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult;
import com.evnomex.proto.BuildingType;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

public class LumbermillActivity extends BaseActivity implements RefreshListener,
		MessageHandler {
	/**
	 * Drawable ids for the row icon, one per resource building; loadBuildings picks one by the
	 * slot's building type.
	 */
	public static int woodIconRes = R.drawable.res_wood2;
	public static int ironIconRes = R.drawable.res_iron2;
	public static int grainIconRes = R.drawable.res_grain2;
	public static int stoneIconRes = R.drawable.res_stone2;
	public static int personIconRes = R.drawable.res_person2;

	/**
	 * Rows for the slot's children in child order; rebuilt from scratch by loadBuildings and read
	 * by populateViews, updateCountdown and onUpgradeResult.
	 */
	private List<BuildingItem> buildingItems = new ArrayList<BuildingItem>();
	/**
	 * Slot node from the city data: its width is read as the BuildingType number, its children
	 * become the rows, and each child's y is that row's level.
	 */
	private TreeNode buildingSlot;
	ScrollView buildingScroll;

	int buildingLevelCap;
	/**
	 * Id read from the intent extras under buildingIdKey; reloadBuilding uses it to fetch the slot
	 * again.
	 */
	private long buildingId;
	private String titleText;

	private RefreshHandler refreshHandler;
	private GameManager gameContext;
	private ConfigManager buildingConfig;
	TimerManager timerScheduler;

	private String buildingIdKey = "buildingID";
	String subBuildingIdKey = "subbuildingID";
	String speedupIdKey = "speedupID";
	String speedupBuildingIdKey = "speedupBuildingID";
	int enhanceType = 0;

	/**
	 * True only while the boost shown has less than one day left, the one case where
	 * updateCountdown ticks enhanceResidueView each second.
	 */
	private boolean enhanceCountingDown;
	private TextView enhanceResidueView;
	boolean needsReload;
	/**
	 * Filled by the SpeedupManager's getCooldown in populateViews; its startTime and duration are
	 * compared against System.nanoTime converted to milliseconds, so the sums only hold if
	 * startTime is on that same clock.
	 */
	private CooldownInfo enhanceTimer;
	/**
	 * Cooldown kind queried for the boost, mapped from building types 1 to 4 in populateViews.
	 */
	int enhanceProductType;
	long lastUpdateTime;

	public static int lumbermillLabelRes = R.string.lumbermillLabel;
	public static int smelteryLabelRes = R.string.smelteryLabel;
	public static int farmlandLabelRes = R.string.farmlandLabel;
	public static int quarryLabelRes = R.string.quarryLabel;
	public static int dwellingsLabelRes = R.string.dwellingsLabel;

	/**
	 * Gets the config, game and timer singletons once; enhanceTimer is created here so getCooldown
	 * always has an object to fill.
	 */
	public LumbermillActivity() {

		buildingItems = new ArrayList<BuildingItem>();
		buildingConfig = ConfigManager.getInstance();
		gameContext = GameManager.getInstance();
		timerScheduler = GameManager.getInstance().getTimerManager();
		refreshHandler = new RefreshHandler(this);

		enhanceType = 0;
		enhanceResidueView = null;
		enhanceCountingDown = false;
		needsReload = false;
		enhanceTimer = new CooldownInfo();
		enhanceProductType = 0;
	}

	/**
	 * Recomputes every row's remaining seconds first, then rewrites hh, mm and ss for rows in
	 * state 1. A row whose time has run out is set to state 0 and shown with zero seconds, but its
	 * button is not swapped here; that waits for a reload. The TextViews it writes are only
	 * assigned by populateViews, so it must not run before that.
	 */
	final void updateCountdown() {
		int remainSecs = 0;
		refreshBuildingProgress();

		for (int i = 0; i < buildingItems.size(); i++) {
			BuildingItem building = buildingItems.get(i);
			if (1 == building.state) {
				remainSecs = building.remainingSeconds;
				if (remainSecs <= 0) {
					building.state = 0;
					remainSecs = 0;
				}
				TimeSplit lefttime = new TimeSplit(this, remainSecs);
				building.hourText.setText(padTwoDigits(lefttime.hours));
				building.minuteText.setText(padTwoDigits(lefttime.minutes));
				building.secondText.setText(padTwoDigits(lefttime.seconds));
			}
		}

		// Boost time is duration minus the milliseconds elapsed since startTime, truncated to
		// whole seconds: a duration of 7200000 with 7199500 elapsed gives 500 / 1000 = 0, which
		// stops the ticking and sets needsReload.
		if (enhanceCountingDown) {
			long currentTimeMs = System.nanoTime() / 1000000L;
			long elapsedMs = currentTimeMs - enhanceTimer.startTime;
			int remainSeconds = (int) ((enhanceTimer.duration - elapsedMs) / 1000L);
			if (remainSeconds <= 0) {
				remainSeconds = 0;
				enhanceCountingDown = false;
				needsReload = true;
			}
			enhanceResidueView.setText(TimeFormatter.format(remainSeconds));
		}
	}

	/**
	 * Linear search by row id; returns the first match, or null when no row has that id.
	 */
	public BuildingItem findBuildingById(long id) {
		BuildingItem result = null;
		for (int i = 0; i < buildingItems.size(); i++) {
			BuildingItem building = buildingItems.get(i);
			if (building.id == id) {
				result = building;
				return result;
			}
		}
		return result;
	}

	public String intToText(int value) {
		String text = Integer.toString(value);
		return text;
	}

	/**
	 * Rebuilds buildingItems from buildingSlot, which must be set first. The slot type picks the
	 * title and icon, then each child becomes a row named baseName plus its 1-based position, with
	 * output looked up in that type's output table at the child's level and maxLevel taken from
	 * the building table. An unmatched type leaves the icon at 0, the output at 0 and the title as
	 * it was.
	 */
	public void loadBuildings() {
		buildingItems.clear();

		int iconResId = 0;

		if (BuildingType.forNumber(buildingSlot.width) == BuildingType.LUMBERMILL) {
			this.titleText = getString(lumbermillLabelRes);
			iconResId = woodIconRes;
		} else if (BuildingType.forNumber(buildingSlot.width) == BuildingType.SMELTRY) {
			this.titleText = getString(smelteryLabelRes);
			iconResId = ironIconRes;
		} else if (BuildingType.forNumber(buildingSlot.width) == BuildingType.GRANGE) {
			this.titleText = getString(farmlandLabelRes);
			iconResId = grainIconRes;
		} else if (BuildingType.forNumber(buildingSlot.width) == BuildingType.QUARRY) {
			this.titleText = getString(quarryLabelRes);
			iconResId = stoneIconRes;
		} else if (BuildingType.forNumber(buildingSlot.width) == BuildingType.RESIDENCE) {
			this.titleText = getString(dwellingsLabelRes);
			iconResId = personIconRes;
		}

		for (int i = 0; i < buildingSlot.children.size(); i++) {
			BuildingItem building = new BuildingItem(this);
			building.id = buildingSlot.children.get(i).id;

			building.setTitle(this.titleText);
			building.setName(building.baseName + Integer.toString(i + 1));
			building.setIconRes(iconResId);

			int level = buildingSlot.children.get(i).y;
			building.setLevel(level);
			int output = 0;

			// Building-table index per type: lumbermill 1, quarry 2, smeltery 3, grange 4,
			// residence 5; the output table is read at the child's level.
			if (BuildingType.forNumber(buildingSlot.width) == BuildingType.LUMBERMILL) {

				output = this.buildingConfig.getLumbermillOutput(false)
						.get(level).value;
				building.maxLevel = this.buildingConfig.getBuildingTable(false)
						.get(1).maxLevel;
			} else if (BuildingType.forNumber(buildingSlot.width) == BuildingType.SMELTRY) {

				output = this.buildingConfig.getSmelteryOutput(false)
						.get(level).value;
				building.maxLevel = this.buildingConfig.getBuildingTable(false)
						.get(3).maxLevel;
			} else if (BuildingType.forNumber(buildingSlot.width) == BuildingType.GRANGE) {

				output = this.buildingConfig.getGrangeOutput(false).get(
						level).value;
				building.maxLevel = this.buildingConfig.getBuildingTable(false)
						.get(4).maxLevel;
			} else if (BuildingType.forNumber(buildingSlot.width) == BuildingType.QUARRY) {

				output = this.buildingConfig.getQuarryOutput(false).get(
						level).value;
				building.maxLevel = this.buildingConfig.getBuildingTable(false)
						.get(2).maxLevel;
			} else if (BuildingType.forNumber(buildingSlot.width) == BuildingType.RESIDENCE) {

				output = buildingConfig.getResidenceOutput(false).get(level).value;
				building.maxLevel = buildingConfig.getBuildingTable(false).get(
						5).maxLevel;
			}

			building.setOutput(output);
			long id = buildingSlot.children.get(i).id;
			SpeedupManager shopInfo = GameManager.getInstance().getSpeedupManager();
			// taskId and startTime start at 0, so a row counts as upgrading only when findUpgrade
			// fills in a positive task id.
			UpgradeTask task = new UpgradeTask();
			task.taskId = 0L;
			task.startTime = 0L;
			shopInfo.findUpgrade(id, UpgradeType.UPTYPE_BUILDING, -1, task);

			building.taskId = task.taskId;
			int remainSecs = 0;
			if (task.taskId > 0L) {
				building.state = 1;
				// Remaining seconds = (duration - elapsed ms) / 1000, clamped at 0: a 600000 ms
				// task started 125000 ms ago leaves 475000 / 1000 = 475.
				long currentTimeMs = System.nanoTime() / 1000000L;
				long d = currentTimeMs - task.startTime;
				remainSecs = (int) ((task.duration - d) / 1000L);
				if (remainSecs <= 0) {
					remainSecs = 0;
				}
			}
			building.remainingSeconds = remainSecs;

			buildingItems.add(building);
		}
	}

	/**
	 * Only replies with what 61442 and arg1 72 are taken, with arg2 passed on as the error code;
	 * everything else returns false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean hasHandled = false;

		switch (msg.what) {

		case 61442:
			if (72 == msg.arg1) {
				ActionResult result = (ActionResult) msg.obj;
				hasHandled = onUpgradeResult(result, msg.arg2);
			}
			break;
		default:
			break;
		}
		return hasHandled;
	}

	/**
	 * Returns true for every reply passed in, but reloads only when the reply carries no error and
	 * its task id matches a row's. The return right after reloadBuilding matters because the
	 * reload clears and refills buildingItems while this loop is walking it.
	 */
	protected boolean onUpgradeResult(ActionResult result, int error) {
		if ((result != null) && (error == 0)) {
			for (int i = 0; i < buildingItems.size(); i++) {
				BuildingItem building = buildingItems.get(i);
				if (result.getTask().getTaskId() == building.taskId) {
					reloadBuilding();
					return true;
				}
			}
		}
		return true;
	}

	/**
	 * Adds a leading zero below 10, so 7 becomes 07 and 42 stays 42.
	 */
	public String padTwoDigits(int value) {
		String text = "";
		if (value < 10) {
			text = "0" + Integer.toString(value);
		} else {
			text = Integer.toString(value);
		}
		return text;
	}

	/**
	 * Same remaining-time sum as loadBuildings, without recreating rows. It sets state 1 when a
	 * task is found but never sets state back to 0; updateCountdown does that when the time
	 * reaches zero.
	 */
	public void refreshBuildingProgress() {
		for (int i = 0; i < buildingItems.size(); i++) {
			BuildingItem building = buildingItems.get(i);
			long id = building.id;
			SpeedupManager shopInfo = GameManager.getInstance().getSpeedupManager();
			UpgradeTask task = new UpgradeTask();
			task.taskId = 0L;
			task.startTime = 0L;
			shopInfo.findUpgrade(id, UpgradeType.UPTYPE_BUILDING, -1, task);
			int remainSecs = 0;
			if (task.taskId > 0L) {
				building.state = 1;
				long currentTimeMs = System.nanoTime() / 1000000L;
				long elapsedMs = currentTimeMs - task.startTime;
				remainSecs = (int) ((task.duration - elapsedMs) / 1000L);
				if (remainSecs <= 0) {
					remainSecs = 0;
				}
			}
			building.remainingSeconds = remainSecs;
		}
	}

	public String formatPercent(int value) {
		String text = Integer.toString(value) + "%";
		return text;
	}

	/**
	 * Builds the screen from buildingItems, so loadBuildings must run first. Each row's time
	 * TextViews are stored on its BuildingItem for updateCountdown, and totalOutput sums the rows
	 * for the bottom panel.
	 */
	public void populateViews() {
		TextView titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(this.titleText);

		buildingScroll = (ScrollView) findViewById(R.id.sv_building3);

		LinearLayout buildingList = (LinearLayout) findViewById(R.id.ll_building3);
		// Cleared first, so a reload replaces the rows instead of appending a second set.
		buildingList.removeAllViews();
		int totalOutput = 0;
		for (int i = 0; i < buildingItems.size(); i++) {
			BuildingItem building = buildingItems.get(i);
			View itemView = getLayoutInflater().inflate(
					R.layout.lumbermill_item, null);

			ImageView iconView = (ImageView) itemView
					.findViewById(R.id.lumbermillImageicon);
			iconView.setBackgroundResource(building.getIconRes());

			TextView nameView = (TextView) itemView
					.findViewById(R.id.lumbermillItemname);
			nameView.setText(building.getTitle());

			TextView levelView = (TextView) itemView
					.findViewById(R.id.lumbermillItemlevel);
			levelView.setText(intToText(building.getLevel()));

			TextView outputView = (TextView) itemView
					.findViewById(R.id.lumbermillItemOutput);
			outputView.setText(intToText(building.getOutput()));

			LinearLayout residuelayout = (LinearLayout) itemView
					.findViewById(R.id.Residuetime);

			TextView residueName = (TextView) itemView
					.findViewById(R.id.upgradeResiduetimeDesc);

			building.hourText = ((TextView) itemView
					.findViewById(R.id.residueHour));

			TextView tv_colon1 = (TextView) itemView
					.findViewById(R.id.tv_colon1);

			building.minuteText = ((TextView) itemView
					.findViewById(R.id.residueMinute));

			TextView tv_colon2 = (TextView) itemView
					.findViewById(R.id.tv_colon2);

			building.secondText = ((TextView) itemView
					.findViewById(R.id.residueSecond));

			Button function = (Button) itemView
					.findViewById(R.id.btn_upgradeSpeedup);

			// Every row gets listeners of the same types, so the Long id tag is what sets one
			// row's button apart.
			function.setTag(Long.valueOf(building.id));
			// State 0 below max level: countdown hidden (8 is View.GONE) and an upgrade button. At
			// max level: an orange top-level note replaces the time fields, and the button is
			// hidden.
			if (building.state == 0) {

				if (building.level < building.maxLevel) {

					residuelayout.setVisibility(8);

					function.setText(R.string.upgrade);
					function.setOnClickListener(new LumbermillUpgradeListener(this));
				} else {

					residueName.setText(getString(R.string.UptoTopLevelTip));
					residueName.setTextColor(getResources().getColor(
							R.color.Orange));

					building.hourText.setVisibility(8);
					tv_colon1.setVisibility(8);
					building.minuteText.setVisibility(8);
					tv_colon2.setVisibility(8);
					building.secondText.setVisibility(8);

					function.setVisibility(8);
				}
			} else if (1 == building.state) {

				// State 1: countdown shown (0 is View.VISIBLE) with its starting time, and the
				// button becomes speedup.
				residuelayout.setVisibility(0);

				function.setText(R.string.speedup);

				function.setOnClickListener(new LumbermillSpeedupListener(this));
				TimeSplit lefttime = new TimeSplit(this, building.remainingSeconds);
				building.hourText.setText(padTwoDigits(lefttime.hours));
				building.minuteText.setText(padTwoDigits(lefttime.minutes));
				building.secondText.setText(padTwoDigits(lefttime.seconds));
			}

			buildingList.addView(itemView);
			totalOutput += building.output;
		}

		TextView EnhancedProductTitle = (TextView) findViewById(R.id.EnhancedProductTitle);
		TextView EnhanceResidueTime = (TextView) findViewById(R.id.EnhanceResidueTime);
		Button enhanceButton = (Button) findViewById(R.id.btn_enhance);

		int buildingType = buildingSlot.width;

		// Types 1 to 4 have a production boost; each maps to its cooldown kind (1 to 2, 2 to 3, 3
		// to 5, 4 to 4), read into enhanceTimer. Any other type shows total output and hides the
		// boost button.
		if ((1 == buildingType) || (2 == buildingType)
				|| (3 == buildingType) || (4 == buildingType)) {

			switch (buildingType) {

			case 1:
				enhanceProductType = 2;
				gameContext.getSpeedupManager().getCooldown(enhanceProductType,
						enhanceTimer);
				break;
			case 2:
				enhanceProductType = 3;
				gameContext.getSpeedupManager().getCooldown(enhanceProductType,
						enhanceTimer);
				break;
			case 3:
				enhanceProductType = 5;
				gameContext.getSpeedupManager().getCooldown(enhanceProductType,
						enhanceTimer);
				break;
			case 4:
				enhanceProductType = 4;
				gameContext.getSpeedupManager().getCooldown(enhanceProductType,
						enhanceTimer);
				break;

			default:
				break;
			}

			// seconds left on the production boost
			long currentTimeMs = System.nanoTime() / 1000000L;
			long elapsedMs = currentTimeMs - enhanceTimer.startTime;
			int remainSeconds = (int) ((enhanceTimer.duration - elapsedMs) / 1000L);

			if (remainSeconds > 0) {

				enhanceResidueView = (TextView) findViewById(R.id.EnhanceResidueTime);

				// Days round up by adding one to whole days: 90000 s gives 1 + 1 = 2 and shows 2
				// plus the day label without ticking, while 3600 s gives 0 + 1 = 1 and shows a
				// ticking clock. Exactly 86400 s already counts as 2 days.
				int remainDays = remainSeconds / 86400 + 1;
				if (remainDays > 1) {
					enhanceCountingDown = false;
					String text = remainDays + getString(R.string.Day);
					enhanceResidueView.setText(text);
				} else {
					enhanceResidueView.setText(TimeFormatter.format(remainSeconds));
					enhanceCountingDown = true;
				}
				EnhancedProductTitle.setText(getString(R.string.EnhancedProductLabel)
						+ formatPercent((int) enhanceTimer.rate)
						+ getString(R.string.EnhancedProductLabe2));
			} else {
				// No boost running: the panel shows the summed output per hour instead.
				EnhancedProductTitle.setText(getString(R.string.alloutputLabel));
				EnhanceResidueTime.setText(totalOutput + getString(R.string.prehour));

			}
			enhanceButton.setOnClickListener(new EnhanceClickListener(this));
		} else {
			EnhancedProductTitle.setText(getString(R.string.alloutputLabel));
			EnhanceResidueTime.setText(totalOutput + getString(R.string.prehour));
			enhanceButton.setVisibility(8);
		}

		// Posted to the scroll view's queue, so it runs after the rows just added are handled
		// rather than during this build.
		buildingScroll.post(new ScrollToBottomTask(this));
	}

	/**
	 * Fetches the slot again from the city data by buildingId instead of reusing the stored node,
	 * then rebuilds rows and views and clears needsReload.
	 */
	public void reloadBuilding() {
		TreeNode node = gameContext.getCityData().findBuilding(buildingId);
		buildingSlot = node;

		loadBuildings();

		populateViews();

		needsReload = false;
	}

	/**
	 * Queues a message with what 4 on refreshHandler instead of redrawing here.
	 */
	@Override
	public void requestRefresh() {
		Message message = refreshHandler.obtainMessage();
		message.what = 4;
		refreshHandler.sendMessage(message);
	}

	/**
	 * A RESULT_OK (-1) return from a screen started with request code 1 reloads the list.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case -1:
			if (1 == requestCode) {
				reloadBuilding();
			}
			break;
		default:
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
		// Without the ready flag the screen closes before any view or game data is touched.
		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_lumbermill);

		Button btnHelp = (Button) findViewById(R.id.btn_help);

		btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.lumbermillHelp));

		Button btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new CloseClickListener3(this));
		Bundle bundle = getIntent().getExtras();
		// The extras must carry the slot id under buildingID; the slot is looked up from it before
		// loadBuildings runs.
		this.buildingId = bundle.getLong(this.buildingIdKey);

		TreeNode node = gameContext.getCityData().findBuilding(this.buildingId);
		buildingSlot = node;
		buildingLevelCap = 4;

		loadBuildings();

		populateViews();

		// Registers for network replies and starts a task repeating every 1000 ms, first after
		// 1000 ms, under the name that onKeyDown cancels.
		MessageSender.addListener(this);

		CountdownTask task = new CountdownTask(this);
		timerScheduler.schedule("fivebuildupgrading", task, 1000L, 1000L);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key (4) unregisters the listener and cancels the named task before finishing with
		// result 0, so neither outlives the screen; the event still goes on to super.
		if (keyCode == 4) {
			MessageSender.removeListener(this);
			timerScheduler.cancel("fivebuildupgrading");
			setResult(0, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
