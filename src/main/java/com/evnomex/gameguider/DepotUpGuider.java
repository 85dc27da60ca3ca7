/*
 * Shows the depot or cellar upgrade screen of a guided tutorial and drives its upgrade step.
 * refreshView reads the building from city data and looks up its current and next level effect,
 * next-level cost and maximum level in the config tables. It marks costs the player cannot cover
 * and asks the speed-up manager whether this building already has an upgrade task, which switches
 * the button between upgrade and speed-up. Server replies reach handleMessage through
 * MessageSender. A successful build reply records an UpgradeTask, consumes the cost, starts the
 * repeating "containupgrade" timer and advances the guide; a failed reply asks the guide to retry.
 * That timer is cancelled when the task ends, on close and on Back.
 */
package com.evnomex.gameguider;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ActivityHolder;
import app.util.TimeFormatter;

import com.evnomex.activity.BaseActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BuildingEntry;
import com.evnomex.data.config.BuildingLevelConfig;
import com.evnomex.data.table.CellarLevel;
import com.evnomex.data.table.CellarTable;
import com.evnomex.data.config.DepotLevel;
import com.evnomex.data.table.DepotTable;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.CityData;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TreeNode;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult;
import com.evnomex.proto.BuildResponse;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

public class DepotUpGuider extends BaseActivity implements RefreshListener,
		MessageHandler {
	/**
	 * Set in onCreate and cleared in close or on Back. close() finishes the activity through it, so it must
	 * point at this screen while it is open.
	 */
	public static DepotUpGuider instance = null;
	/**
	 * Overwritten in each refreshView from the building's width field; 6 selects the depot tables
	 * and 7 the cellar tables. The value is also copied into the UpgradeTask created on a
	 * successful build.
	 */
	private int buildingType = 0;
	/**
	 * Read from the "buildingid" intent extra, defaulting to 0. It is the key for every city-data
	 * and speed-up lookup on this screen.
	 */
	long buildingId = 0;
	/**
	 * Both level fields stay 0 when the type is neither 6 nor 7, so currentLevel < maxLevel is
	 * false and the screen is drawn as if the building were at its top level.
	 */
	private int currentLevel = 0;
	private int maxLevel = 0;
	/**
	 * True while a task for this building was found; it keeps the button clickable as a speed-up
	 * button even when resources are short.
	 */
	private boolean upgrading = false;
	/**
	 * Recomputed only when a next-level cost exists and the building is below its maximum; any
	 * single short resource makes it true.
	 */
	private boolean lacksResources = false;
	/**
	 * Cost of the next level, taken from the depot or cellar cost table; onUpgradeCommand later
	 * consumes exactly this cost from the resource generator.
	 */
	private ResourceCost upgradeCost;
	/**
	 * Shared result holder: findUpgrade fills it, and updateCountdown, onTaskResult and
	 * onUpgradeCommand read its taskId, targetId, startTime and duration.
	 */
	UpgradeTask upgradeTime = new UpgradeTask();
	/**
	 * sendMessage and requestRefresh post to this handler.
	 */
	private UpgradeHandler handler = new UpgradeHandler(this);
	GuideParam startParam = null;
	/**
	 * Kept for getHighlightRect; it is assigned at the end of each refreshView.
	 */
	Button okButton = null;
	private Button closeButton = null;
	/**
	 * Created and started in onCreate after the first refresh.
	 */
	private UpgradeTicker ticker = null;

	/**
	 * Redraws the whole screen from current game state, so it can be called again after a task
	 * finishes. The building's y field is its level: at level 3 it reads table entries 3 and 4 for
	 * the effects and cost entry 4 for the price. It also re-detects a running upgrade, which
	 * schedules or cancels the countdown timer through setUpgrading.
	 */
	protected void refreshView() {
		ImageView icon = (ImageView) findViewById(R.id.iv_buildingsnap);
		TreeNode building = GameManager.getInstance().getCityData()
				.findBuilding(buildingId);
		buildingType = building.width;
		BuildingEntry buildingEntry = ConfigManager.getInstance()
				.getBuildingTable(false).get(buildingType);
		BuildingEntry couldUpgradeLevel;
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		int nefft = 0, currEft = 0;
		// building type 6 is the depot, 7 the cellar
		if (6 == buildingType) {
			DepotTable dt = ConfigManager.getInstance()
					.getDepotTable(false);
			DepotLevel currLevel = dt.get(building.y);
			DepotLevel nextLevel = dt.get(building.y + 1);
			currentLevel = building.y;

			// A missing table entry, for example past the last level, shows as effect 0 instead of
			// failing.
			currEft = (null == currLevel) ? 0 : currLevel.effect;
			nefft = (null == nextLevel) ? 0 : nextLevel.effect;
			tv_title.setText(R.string.depotname);
			icon.setImageResource(R.drawable.s_storage);

			// May be null when no next level is configured; the cost panel is then left as laid
			// out.
			upgradeCost = ConfigManager.getInstance().getDepotCostTable(false)
					.get(building.y + 1);

			couldUpgradeLevel = ConfigManager.getInstance()
					.getBuildingTable(false).get(6);
			maxLevel = couldUpgradeLevel.maxLevel;
		} else if (7 == buildingType) {
			CellarTable ct = ConfigManager.getInstance().getCellarTable(false);
			CellarLevel currLevel = ct.get(building.y);
			CellarLevel nextLevel = ct.get(building.y + 1);
			currentLevel = building.y;

			currEft = (null == currLevel) ? 0 : currLevel.effect;
			nefft = (null == nextLevel) ? 0 : nextLevel.effect;
			upgradeCost = ConfigManager.getInstance().getCellarCostTable(false)
					.get(building.y + 1);
			icon.setImageResource(R.drawable.s_cellarage);
			tv_title.setText(R.string.cellarname);
			couldUpgradeLevel = ConfigManager.getInstance()
					.getBuildingTable(false).get(7);
			maxLevel = couldUpgradeLevel.maxLevel;

		}
		TextView tv = (TextView) findViewById(R.id.tv_curlevel);
		tv.setText(Integer.toString(building.y));
		tv = (TextView) findViewById(R.id.tv_curleveleffect);
		tv.setText(Integer.toString(currEft));
		// At the top level the next-level caption is replaced by the top-level tip in orange and
		// the next-level number is hidden.
		if (currentLevel < maxLevel) {
			tv = (TextView) findViewById(R.id.tv_nextleveleffect);
			tv.setText(Integer.toString(nefft));
		} else {
			tv = (TextView) findViewById(R.id.nextlevelcapDesc);
			tv.setText(R.string.BuildingUptoTopTip);
			tv.setTextColor(this.getResources().getColor(R.color.Orange));
			tv = (TextView) findViewById(R.id.tv_nextleveleffect);
			tv.setVisibility(View.GONE);
		}
		tv = (TextView) findViewById(R.id.tv_leveldesc);
		tv.setText(buildingEntry.description);
		LinearLayout ll_upres = (LinearLayout) findViewById(R.id.ll_explore17);
		if (currentLevel < maxLevel) {
			if (null != upgradeCost) {
				TimerManager stats = GameManager.getInstance().getTimerManager();
				ResourceGenerator udres = (ResourceGenerator) stats
						.get("generateres");
				// A fresh snapshot of the player's current stock, filled by the resource
				// generator, so each refresh compares against up-to-date amounts.
				ResourceCost myres = new ResourceCost();
				udres.fillResources(myres);
				// Reset before the six checks so that a shortfall from an earlier refresh does not
				// linger once resources suffice.
				lacksResources = false;
				tv = (TextView) findViewById(R.id.tv_reswood);
				tv.setText(Integer.toString((int) upgradeCost.wood));
				if (myres.wood < upgradeCost.wood) {
					tv.setTextColor(this.getResources().getColor(
							R.color.ColorLack));
					lacksResources = true;
				}
				tv = (TextView) findViewById(R.id.tv_resstone);
				tv.setText(Integer.toString((int) upgradeCost.stone));
				if (myres.stone < upgradeCost.stone) {
					tv.setTextColor(this.getResources().getColor(
							R.color.ColorLack));
					lacksResources = true;
				}
				tv = (TextView) findViewById(R.id.tv_resiron);
				tv.setText(Integer.toString((int) upgradeCost.iron));
				if (myres.iron < upgradeCost.iron) {
					tv.setTextColor(this.getResources().getColor(
							R.color.ColorLack));
					lacksResources = true;
				}
				tv = (TextView) findViewById(R.id.tv_resgrain);
				tv.setText(Integer.toString((int) upgradeCost.grain));
				if (myres.grain < upgradeCost.grain) {
					tv.setTextColor(this.getResources().getColor(
							R.color.ColorLack));
					lacksResources = true;
				}
				tv = (TextView) findViewById(R.id.tv_rescopper);
				tv.setText(Integer.toString((int) upgradeCost.copper));
				if (myres.copper < upgradeCost.copper) {
					tv.setTextColor(this.getResources().getColor(
							R.color.ColorLack));
					lacksResources = true;
				}
				tv = (TextView) findViewById(R.id.tv_respopulation);
				tv.setText(Integer.toString((int) upgradeCost.population));
				if (myres.population < upgradeCost.population) {
					tv.setTextColor(this.getResources().getColor(
							R.color.ColorLack));
					lacksResources = true;
				}
				tv = (TextView) findViewById(R.id.tv_restimer);
				// The main building's level selects the row whose reducePercent shortens every
				// build time.
				int bi = GameManager.getInstance().getCityData()
						.findBuilding(KeyBuildings.mainBuildingId).y;
				BuildingLevelConfig config = ConfigManager.getInstance()
						.loadBuildingLevels(false).get(bi);
				// build time shortened by the configured percentage
				long timer = (long) ((100 - config.reducePercent) * upgradeCost.time / 100.0F);
				tv.setText(TimeFormatter.format(timer));
			}
		} else {
			ll_upres.setVisibility(View.GONE);
		}
		SpeedupManager sm = GameManager.getInstance().getSpeedupManager();
		// Cleared first so that, if findUpgrade finds nothing, stale ids from an earlier search
		// cannot match below.
		upgradeTime.taskId = 0;
		upgradeTime.targetId = 0;
		sm.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1, upgradeTime);
		// Both checks are needed: a task must exist (positive id) and it must target this
		// building.
		if (upgradeTime.targetId == buildingId && upgradeTime.taskId > 0) {
			setUpgrading(true);
		} else {
			setUpgrading(false);
		}
		Button btnok = (Button) findViewById(R.id.btn_selectok);
		if (currentLevel < maxLevel) {
			// The button is greyed and made unclickable only when the player is short and no
			// upgrade is running; otherwise it gets a GuideActionListener.
			if (lacksResources && !upgrading) {
				btnok.setClickable(false);
				btnok.setFocusable(false);
				btnok.setBackgroundResource(R.drawable.btn_com_nf);
				btnok.setTextColor(this.getResources().getColor(R.color.Gray));
			} else {
				btnok.setOnClickListener(new GuideActionListener(this));
			}
		} else {
			btnok.setVisibility(View.GONE);
		}
		okButton = btnok;
	}

	/**
	 * Handles action results passed in by handleMessage as what 8. For code 171 it searches again
	 * for this building's task, and only when none is found does it stop the countdown and redraw.
	 * Other codes are ignored.
	 */
	protected void onActionResult(int rescode) {
		switch (rescode) {
		case 171:
			GameManager gm = GameManager.getInstance();
			SpeedupManager sm = gm.getSpeedupManager();
			upgradeTime.taskId = 0;
			upgradeTime.targetId = 0;
			sm.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1,
					upgradeTime);
			if (upgradeTime.taskId <= 0
					&& upgradeTime.targetId != buildingId) {
				TimerManager statsInfo = gm.getTimerManager();
				statsInfo.cancel("containupgrade");
				refreshView();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Packs the four values into a Message from the handler's pool and queues it, so the handler
	 * processes it later rather than inside this call.
	 */
	public void sendMessage(int what, int arg1, int arg2, Object obj) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/**
	 * Switches the screen between its two modes. While upgrading the button reads speed-up, the
	 * remaining-time row is visible and the "containupgrade" task repeats every 1000 ms after a
	 * 1000 ms delay. Otherwise the row is hidden but keeps its space and the timer is cancelled.
	 */
	protected void setUpgrading(boolean isupgrading) {
		Button btnok = (Button) findViewById(R.id.btn_selectok);
		TimerManager timerMgr = GameManager.getInstance().getTimerManager();
		if (isupgrading) {
			btnok.setText(getString(R.string.speedup));
			upgrading = true;
			findViewById(R.id.ll_remaintime).setVisibility(View.VISIBLE);
			CountdownTask task = new CountdownTask(this);
			timerMgr.schedule("containupgrade", task, 1000, 1000);
		} else {
			btnok.setText(getString(R.string.upgrade));
			upgrading = false;
			findViewById(R.id.ll_remaintime).setVisibility(View.INVISIBLE);
			timerMgr.cancel("containupgrade");
		}
	}

	/**
	 * Routes messages from MessageSender: 61446 is a network timeout, 8 an action result, and
	 * 61442 a server reply whose arg1 names the request (8 build, 72 task result) and whose arg2
	 * is the result code. Unmatched messages return false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean result = false;
		switch (msg.what) {
		case 61446:
			// network timeout
			result = this.checkNetTimeout();
			break;
		case 8:
			onActionResult(msg.arg1);
			break;
		case 61442:
			// server response, arg1 tells which request it answers
			if (8 == msg.arg1) {
				result = onUpgradeCommand((BuildResponse) msg.obj, msg.arg2);
			} else if (72 == msg.arg1) {
				result = onTaskResult((ActionResult) msg.obj, msg.arg2);
			}
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Hides the guide's network dialog first in both outcomes. On success it registers the new
	 * task with the speed-up manager, pays the cost, shows the countdown, notifies the main
	 * activity and moves the guide to its next step. On failure it passes the response's own error
	 * number, or RES_RESULT when there is no response, to retryStep.
	 */
	protected boolean onUpgradeCommand(BuildResponse res, int RES_RESULT) {
		GuideDialog nd = GuiderManager.getInstance().getGuider(
				"DepotUpGuider");
		nd.hideNetDialog();
		if (res != null && RES_RESULT == 0) {
			UpgradeTask ut = new UpgradeTask();
			ut.targetId = buildingId;
			ut.upgradeType = UpgradeType.UPTYPE_BUILDING;
			ut.state = 161;
			ut.targetType = buildingType;
			ut.taskId = res.getTaskId();
			ut.duration = res.getDuration();
			// Milliseconds from the monotonic clock, the same clock updateCountdown uses, so
			// elapsed time is a plain subtraction.
			ut.startTime = System.nanoTime() / 1000000;
			GameManager.getInstance().getSpeedupManager().addTask(ut);
			ResourceGenerator udres = (ResourceGenerator) GameManager
					.getInstance().getTimerManager().get("generateres");
			udres.consume(upgradeCost);
			upgradeTime.taskId = 0;
			upgradeTime.targetId = 0;
			// Copies the new task into the shared holder, so the countdown and onTaskResult track
			// this task id.
			upgradeTime.copyFrom(ut);
			if (upgradeTime.taskId > 0 && buildingId == upgradeTime.targetId) {
				setUpgrading(true);
			}
			MainActivity mcity = (MainActivity) ActivityHolder.activity;
			if (null != mcity) {
				mcity.postMessage(8, 168, 0, null, null);
			}
			nd.runGuideStep(nd.getStepCounter() + 1);
		} else {
			nd.retryStep(null != res ? res.getResult().getNumber() : RES_RESULT);
		}
		return true;
	}

	/**
	 * Reacts only to a successful result for the task this screen is tracking; results for other
	 * tasks are ignored. It always returns true.
	 */
	protected boolean onTaskResult(ActionResult res, int RES_RESULT) {
		if (null != res && RES_RESULT == 0) {
			if (res.getActionInfo().getTaskId() == upgradeTime.taskId) {
				TimerManager timerMgr = GameManager.getInstance().getTimerManager();
				timerMgr.cancel("containupgrade");
				refreshView();
			}
		}
		return true;
	}

	/**
	 * Gives the guide overlay the on-screen box of a control: element 12 or 13 is the OK button
	 * and 15 is the close button, and any other id returns null. Both buttons are set during
	 * onCreate, so this must be called after it.
	 */
	public ViewRect getHighlightRect(int elementID) {
		ViewRect rect = null;
		int[] viewpos = new int[2];
		if ((12 == elementID) || (13 == elementID)) {
			rect = new ViewRect();
			okButton.getLocationOnScreen(viewpos);
			rect.x = viewpos[0];
			rect.y = viewpos[1];
			rect.width = okButton.getWidth();
			rect.height = okButton.getHeight();
		} else if (15 == elementID) {
			rect = new ViewRect();
			closeButton.getLocationOnScreen(viewpos);
			rect.x = viewpos[0];
			rect.y = viewpos[1];
			rect.width = closeButton.getWidth();
			rect.height = closeButton.getHeight();
		}
		return rect;
	}

	/**
	 * Remaining seconds are (duration - elapsed ms) / 1000. For example, a 60000 ms task started
	 * 15000 ms ago shows 45 seconds. When no matching task is held, both values stay 0, the result
	 * is negative, and the screen shows zeros and stops the timer.
	 */
	protected void updateCountdown() {
		long beginTimer = 0, duration = 0;
		if (upgradeTime.targetId == buildingId && upgradeTime.taskId > 0) {
			duration = upgradeTime.duration;
			beginTimer = upgradeTime.startTime;
		}
		long curtimer = System.nanoTime() / 1000000;
		long lefttime = duration - (curtimer - beginTimer);
		lefttime /= 1000;
		TextView tv = (TextView) findViewById(R.id.tv_remaincount);
		if (lefttime > 0) {
			tv.setText(TimeFormatter.format(lefttime));
		} else {
			tv.setText("00:00:00");
			TimerManager timerMgr = GameManager.getInstance().getTimerManager();
			timerMgr.cancel("containupgrade");
		}

	}

	/**
	 * Tears the screen down in order: stops the timer, unregisters from MessageSender, tells
	 * GuiderManager the guide is closed, then finishes through the static reference. It requires
	 * instance to be set.
	 */
	public void close() {
		GameManager gm = GameManager.getInstance();
		TimerManager statsInfo = gm.getTimerManager();
		statsInfo.cancel("containupgrade");
		MessageSender.removeListener(this);
		GuiderManager.getInstance().closeGuider("DepotUpGuider");
		instance.finish();
		instance = null;
	}

	@Override
	public void requestRefresh() {
		Message msg = handler.obtainMessage();
		msg.what = 5;
		handler.sendMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 2:
				// returning from the speed-up screen
				GameManager gm = GameManager.getInstance();
				SpeedupManager sm = gm.getSpeedupManager();
				upgradeTime.taskId = 0;
				upgradeTime.targetId = 0;
				sm.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1,
						upgradeTime);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The layout must be set before refreshView, which looks up its views, and instance is set
	 * before anything can call close. The message listener is added only after the first draw.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		startParam = (GuideParam) i
				.getSerializableExtra("StartGuideParam");
		buildingId = i.getLongExtra("buildingid", 0);
		setContentView(R.layout.layout_containerupgrade);
		instance = this;
		this.closeButton = (Button) this.findViewById(R.id.btn_close);
		refreshView();

		MessageSender.addListener(this);
		ticker = new UpgradeTicker(this);
		ticker.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(RESULT_CANCELED, null);
			GameManager gm = GameManager.getInstance();
			TimerManager statsInfo = gm.getTimerManager();
			statsInfo.cancel("containupgrade");
			MessageSender.removeListener(this);
			if (instance == this) {
				instance = null;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
