/*
 * Shows the upgrade screen for a storage building whose type is 6 (depot tables) or 7 (cellar
 * tables). refreshView reads the building's node from the city data, fills in current and
 * next-level capacity, the next-level cost with each resource coloured against what the generator
 * holds now, and the build time after the main building's reduction. The shared upgradeTask field
 * is filled by SpeedupManager.findUpgrade. Through setUpgrading it decides whether the button
 * offers upgrade or speedup and whether the "containupgrade" countdown timer runs. Replies arrive
 * in handleMessage after onCreate registers with MessageSender, and the back key cancels the timer
 * and unregisters.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import common.ActivityHolder;
import app.util.TimeFormatter;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BuildingCostTable;
import com.evnomex.data.table.BuildingEntry;
import com.evnomex.data.config.BuildingLevelConfig;
import com.evnomex.data.table.CellarLevel;
import com.evnomex.data.table.CellarTable;
import com.evnomex.data.config.DepotLevel;
import com.evnomex.data.table.DepotTable;
import com.evnomex.game.AppState;
import com.evnomex.game.KeyBuildings;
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

public class ContainUpgradeActivity extends BaseActivity implements RefreshListener, MessageHandler
{
	/**
	 * Overwritten from tn.width on every refreshView. A value of 6 selects the depot tables and 7
	 * the cellar tables, both here and in canUpgrade.
	 */
	int buildingType = 0;
	/**
	 * Read from the "buildingid" extra with 0 as default. It is the key for both findBuilding and
	 * findUpgrade, and a found task counts only when its targetId equals this id.
	 */
	long buildingId = 0;

	/**
	 * currentLevel and maxLevel are assigned only inside the type 6 and type 7 branches of
	 * refreshView. Every "below max" decision on the screen compares these two fields.
	 */
	private int currentLevel = 0;
	private int maxLevel = 0;

	/**
	 * Mirrors the last setUpgrading call. refreshView reads it so the button stays enabled for
	 * speedup even when resources are short.
	 */
	boolean isUpgrading = false;
	/**
	 * Set to true by refreshView when any of the six next-level costs exceeds the current amount.
	 */
	private boolean resourceLacking = false;
	/**
	 * Captured in onCreate from the wood label before anything is recoloured. Labels that are no
	 * longer short can then return to the layout's own colours.
	 */
	private ColorStateList resDefaultColors;

	/**
	 * Reused for every lookup. Callers zero taskId and targetId first, so a match means a positive
	 * taskId and a targetId equal to buildingId after findUpgrade.
	 */
	private UpgradeTask upgradeTask = new UpgradeTask();

	private           UiHandler2 uiHandler       = new UiHandler2(this);
	/**
	 * Cost row for currentLevel + 1. When it is null, the cost labels and build time are left
	 * untouched.
	 */
	private ResourceCost nextLevelCost;

	/**
	 * Called from handleMessage for what 8, with arg1 as the id; only 171 is acted on. The task is
	 * looked up again, and when the lookup yields no positive taskId and a different targetId, the
	 * countdown is stopped and the view rebuilt.
	 */
	protected void checkUpgradeState(final int speedupId)
	{
		switch (speedupId)
		{
		case 171:
		{
			SpeedupManager shop = GameManager.getInstance().getSpeedupManager();
			upgradeTask.taskId = 0;
			upgradeTask.targetId = 0;
			shop.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1, upgradeTask);
			if ((upgradeTask.taskId <= 0) && (upgradeTask.targetId != buildingId))
			{
				GameManager.getInstance().getTimerManager().cancel("containupgrade");
				refreshView();
			}
		}
			break;

		default:
			break;
		}
	}

	/**
	 * Toggles the button text, the remaining-time row and the "containupgrade" timer together, so
	 * the three never disagree. The same timer name is cancelled in checkUpgradeState,
	 * onSpeedUpResponse, updateRemainTime and onKeyDown.
	 */
	protected void setUpgrading(boolean upgrading)
	{
		Button b = (Button)findViewById(R.id.btn_selectok);
		TimerManager statsInfo = GameManager.getInstance().getTimerManager();
		if (upgrading)
		{
			b.setText(getString(R.string.speedup));
			isUpgrading = true;

			findViewById(R.id.ll_remaintime).setVisibility(View.VISIBLE);

			// Scheduled with a 1000 ms delay and a 1000 ms period. CountdownTask receives this
			// activity, which is a RefreshListener.
			statsInfo.schedule("containupgrade", new CountdownTask(this), 1000, 1000);
		}
		else
		{
			b.setText(getString(R.string.upgrade));
			isUpgrading = false;
			findViewById(R.id.ll_remaintime).setVisibility(View.INVISIBLE);

			statsInfo.cancel("containupgrade");
		}

	}

	/**
	 * Checks the level cap before resources, showing a toast and returning false on either
	 * failure. For example, with a maxLevel of 10, level 9 passes on to the resource check because
	 * 10 > 10 is false, while level 10 gives 11 > 10 and the max-level toast.
	 */
	protected boolean canUpgrade()
	{
		final BuildingEntry entry = ConfigManager.getInstance().getBuildingTable(false).get(buildingType);
		if (currentLevel + 1 > entry.maxLevel)
		{
			Toast.makeText(this, getString(R.string.maxleveltips), Toast.LENGTH_LONG).show();
			return false;
		}
		else
		{
			// Takes a snapshot of current resources from the "generateres" timer. The snapshot is
			// compared with the next level's cost through covers.
			ResourceGenerator resGenerator = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
			ResourceCost resNow = new ResourceCost();
			resGenerator.fillResources(resNow);
			final BuildingCostTable costTb;
			if (6 == buildingType)
			{
				costTb = ConfigManager.getInstance().getDepotCostTable(false);
			}
			else if (7 == buildingType)
			{
				costTb = ConfigManager.getInstance().getCellarCostTable(false);
			}
			else costTb = null;
			if (resNow.covers(costTb.get(currentLevel + 1)))
			{
				return true;
			}
			else
			{
				Toast.makeText(this, getString(R.string.resourceLackTip), Toast.LENGTH_LONG).show();
				return false;
			}
		}
	}

	/**
	 * Returns true only when a handler consumed the message. arg1 selects the request and arg2
	 * carries the result code, with 0 meaning success. For 61442, arg1 8 goes to onBuildResponse
	 * and arg1 72 to onSpeedUpResponse.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 61442:
			if (8 == msg.arg1)
				return onBuildResponse((BuildResponse)msg.obj, msg.arg2);
			else if (72 == msg.arg1)
				return onSpeedUpResponse((ActionResult)msg.obj, msg.arg2);

			break;

		// Only arg1 8 is handled here, through the base class's checkNetTimeout.
		case 61446:
			if (8 == msg.arg1)
				return checkNetTimeout();
			break;

		// A zero arg2 is ignored, so checkSendFailure runs only for a non-zero code on arg1 8.
		case 61441:
			if ((msg.arg2 != 0) && (8 == msg.arg1))
				return checkSendFailure();
			break;

		case 8:
			checkUpgradeState(msg.arg1);
			break;

		default:
			break;
		}

		return false;
	}

	/**
	 * Dismisses the network dialog whatever the outcome. On success it records a new task with
	 * state 161 in SpeedupManager, copies it into upgradeTask, switches to upgrading mode,
	 * notifies the main activity and draws the remaining time at once.
	 */
	protected boolean onBuildResponse(final BuildResponse response, int result)
	{
		boolean processed = false;

		dismissNetDialog();
		if (response != null && (result == 0))
		{
			// get build upgrade task and add
			UpgradeTask utask = new UpgradeTask();
			utask.targetId = buildingId;
			utask.upgradeType = UpgradeType.UPTYPE_BUILDING;
			utask.state = 161;
			utask.targetType = buildingType;
			utask.taskId = response.getTaskId();
			utask.duration = response.getTotalTime();
			// Start time is in milliseconds on the System.nanoTime clock. updateRemainTime
			// subtracts from the same clock, so both must use nanoTime.
			utask.startTime = System.nanoTime() / 1000000;
			GameManager.getInstance().getSpeedupManager().addTask(utask);

			// refresh upgrade indicator
			upgradeTask.taskId = 0;
			upgradeTask.targetId = 0;
			upgradeTask.copyFrom(utask);
			if (upgradeTask.taskId > 0 && buildingId == (upgradeTask.targetId))
			{
				setUpgrading(true);
			}

			// The main activity is reached through ActivityHolder and is skipped when none is
			// held.
			final MainActivity mainActivity = (MainActivity)ActivityHolder.activity;
			if (mainActivity != null)
			{
				mainActivity.postMessage(8, 168, 0, null, null);
			}

			updateRemainTime();

			processed = true;
		}
		else
		{
			showErrorByCode(result);
		}

		return processed;
	}

	/**
	 * Always returns true, so the message is treated as consumed even on failure. Only a reply
	 * whose task id equals the one on screen stops the countdown and rebuilds the view, which
	 * repeats the lookup.
	 */
	protected boolean onSpeedUpResponse(final ActionResult response, int result)
	{
		if (response != null && (result == 0))
		{
			if (response.getTask().getId() == upgradeTask.taskId)
			{
				GameManager.getInstance().getTimerManager().cancel("containupgrade");
				refreshView();
			}
		}

		return true;
	}

	/**
	 * Expects findBuilding to return a node, with tn.width as the type and tn.y as the level.
	 * Missing level rows leave the effect values at 0; for example, at the top level the row for
	 * tn.y + 1 is absent and effectAfter stays 0.
	 */
	protected void refreshView()
	{
		ImageView ivSnap = (ImageView)findViewById(R.id.iv_buildingsnap);

		TreeNode tn = GameManager.getInstance().getCityData().findBuilding(buildingId);
		buildingType = tn.width;
		BuildingEntry entry = ConfigManager.getInstance().getBuildingTable(false).get(buildingType);
		int effectBefor = 0;
		int effectAfter = 0;

		TextView textTitle = (TextView)findViewById(R.id.tv_title);
		if (6 == buildingType)
		{
			final DepotTable depotTable = ConfigManager.getInstance().getDepotTable(false);
			DepotLevel levelBefor = depotTable.get(tn.y);
			DepotLevel levelAfter = depotTable.get(tn.y + 1);
			currentLevel = tn.y;
			if (levelBefor != null)
			{
				effectBefor = levelBefor.capacity;
			}

			if (levelAfter != null)
			{
				effectAfter = levelAfter.capacity;
			}

			textTitle.setText(R.string.depotname);
			ivSnap.setImageResource(R.drawable.s_storage);

			final BuildingCostTable costTb = ConfigManager.getInstance().getDepotCostTable(false);
			nextLevelCost = costTb.get(tn.y + 1);

			maxLevel = ConfigManager.getInstance().getBuildingTable(false).get(6).maxLevel;
		}
		else if (7 == buildingType)
		{
			final CellarTable cellarTable = ConfigManager.getInstance().getCellarTable(false);
			CellarLevel levelBefor = cellarTable.get(tn.y);
			CellarLevel levelAfter = cellarTable.get(tn.y + 1);
			currentLevel = tn.y;
			if (levelBefor != null)
			{
				effectBefor = levelBefor.capacity;
			}

			if (levelAfter != null)
			{
				effectAfter = levelAfter.capacity;
			}

			final BuildingCostTable costTb = ConfigManager.getInstance().getCellarCostTable(false);
			nextLevelCost = costTb.get(tn.y + 1);

			ivSnap.setImageResource(R.drawable.s_cellarage);
			textTitle.setText(R.string.cellarname);

			maxLevel = ConfigManager.getInstance().getBuildingTable(false).get(7).maxLevel;
		}

		TextView curLevel = (TextView)findViewById(R.id.tv_curlevel);
		curLevel.setText(Integer.toString(tn.y));

		TextView beforeEffect = (TextView)findViewById(R.id.tv_curleveleffect);
		beforeEffect.setText(Integer.toString(effectBefor));

		TextView textview = (TextView)findViewById(R.id.nextlevelcapDesc);
		TextView afterEffect = (TextView)findViewById(R.id.tv_nextleveleffect);
		// At or above maxLevel the next-level label is replaced by the top-level tip and the value
		// is hidden.
		if (currentLevel < maxLevel)
		{
			afterEffect.setText(Integer.toString(effectAfter));
		}
		else
		{
			textview.setText(R.string.BuildingUptoTopTip);
			textview.setTextColor(getResources().getColor(R.color.Orange));
			afterEffect.setVisibility(View.GONE);
		}

		TextView resEffectDesc = (TextView)findViewById(R.id.tv_leveldesc);
		resEffectDesc.setText(entry.description);

		LinearLayout buildingCost = (LinearLayout)findViewById(R.id.ll_explore17);
		// resourceLacking is reset here, so it reflects only the current refresh.
		if (currentLevel < maxLevel)
		{
			TextView res;
			resourceLacking = false;
			if (nextLevelCost != null)
			{
				ResourceGenerator resGenerator = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
				ResourceCost resNow = new ResourceCost();
				resGenerator.fillResources(resNow);

				res = (TextView)findViewById(R.id.tv_reswood);
				res.setText(Integer.toString((int)nextLevelCost.wood));
				// The same check runs for each of the six resources: the cost label turns to the
				// lack colour and sets resourceLacking, otherwise it returns to the default
				// colours.
				if (resNow.wood < nextLevelCost.wood)
				{
					res.setTextColor(getResources().getColor(R.color.ColorLack));
					resourceLacking = true;
				}
				else res.setTextColor(resDefaultColors);

				res = (TextView)findViewById(R.id.tv_resstone);
				res.setText(Integer.toString((int)nextLevelCost.stone));
				if (resNow.stone < nextLevelCost.stone)
				{
					res.setTextColor(getResources().getColor(R.color.ColorLack));
					resourceLacking = true;
				}
				else res.setTextColor(resDefaultColors);

				res = (TextView)findViewById(R.id.tv_resiron);
				res.setText(Integer.toString((int)nextLevelCost.iron));
				if (resNow.iron < nextLevelCost.iron)
				{
					res.setTextColor(getResources().getColor(R.color.ColorLack));
					resourceLacking = true;
				}
				else res.setTextColor(resDefaultColors);

				res = (TextView)findViewById(R.id.tv_resgrain);
				res.setText(Integer.toString((int)nextLevelCost.grain));
				if (resNow.grain < nextLevelCost.grain)
				{
					res.setTextColor(getResources().getColor(R.color.ColorLack));
					resourceLacking = true;
				}
				else res.setTextColor(resDefaultColors);

				res = (TextView)findViewById(R.id.tv_rescopper);
				res.setText(Integer.toString((int)nextLevelCost.copper));
				if (resNow.copper < nextLevelCost.copper)
				{
					res.setTextColor(getResources().getColor(R.color.ColorLack));
					resourceLacking = true;
				}
				else res.setTextColor(resDefaultColors);

				res = (TextView)findViewById(R.id.tv_respopulation);
				res.setText(Integer.toString((int)nextLevelCost.population));
				if (resNow.population < nextLevelCost.population)
				{
					res.setTextColor(getResources().getColor(R.color.ColorLack));
					resourceLacking = true;
				}
				else res.setTextColor(resDefaultColors);

				TextView time = (TextView)findViewById(R.id.tv_restimer);
				TreeNode tn2 = GameManager.getInstance().getCityData().findBuilding(KeyBuildings.mainBuildingId);
				BuildingLevelConfig lvConfig = ConfigManager.getInstance().loadBuildingLevels(false).get(tn2.y);
				// build time shortened by the percentage of the main building's level
				float k = (100 - lvConfig.reducePercent);
				float nowTimeCost = ((float)nextLevelCost.time) * k / 100;
				time.setText(TimeFormatter.format((long)nowTimeCost));
			}
		}
		else
		{
			buildingCost.setVisibility(View.GONE);
		}

		// The lookup runs after the labels, and its result both sets the upgrading mode and feeds
		// the button rule below.
		SpeedupManager speedupManager = GameManager.getInstance().getSpeedupManager();
		upgradeTask.taskId = 0;
		upgradeTask.targetId = 0;
		speedupManager.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1, upgradeTask);
		if (upgradeTask.targetId == buildingId && (upgradeTask.taskId > 0))
		{
			setUpgrading(true);
		}
		else
		{
			setUpgrading(false);
		}

		Button okBtn = (Button)findViewById(R.id.btn_selectok);
		if (currentLevel < maxLevel)
		{
			// The button is disabled only when resources are short and no upgrade is running, so
			// speedup remains reachable while upgrading.
			if ((resourceLacking && (!isUpgrading)))
			{
				okBtn.setClickable(false);
				okBtn.setFocusable(false);
				okBtn.setBackgroundResource(R.drawable.btn_com_nf);
				okBtn.setTextColor(getResources().getColor(R.color.Gray));
			}
			else
			{
				okBtn.setClickable(true);
				okBtn.setFocusable(true);
				okBtn.setOnClickListener(new ContainUpgradeClickListener(this));
			}
		}
		else
		{
			okBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * Computes remaining seconds as (duration - (now - startTime)) / 1000, treating duration as
	 * milliseconds. For example, a duration of 600000 started 150000 ms ago gives 450000, then
	 * 450. Without a matching task both values stay 0, the result is negative, and the label shows
	 * zeros and the timer is cancelled.
	 */
	protected void updateRemainTime()
	{
		long startTime = 0;
		long remainTime = 0;

		if (upgradeTask.targetId==buildingId&&upgradeTask.taskId > 0)
		{
			startTime = upgradeTask.startTime;
			remainTime = upgradeTask.duration;
		}

		long fromStartTm = System.nanoTime() / 1000000 - startTime;
		remainTime -= fromStartTm;
		remainTime /= 1000;
		TextView textview = (TextView)findViewById(R.id.tv_remaincount);
		if (remainTime > 0)
		{
			textview.setText(TimeFormatter.format(remainTime));
		}
		else
		{
			textview.setText("00:00:00");
			GameManager.getInstance().getTimerManager().cancel("containupgrade");
		}
	}

	/**
	 * Only posts what 5 to uiHandler, so the refresh itself runs on that handler's thread.
	 */
	@Override
	public void requestRefresh()
	{
		Message msg = uiHandler.obtainMessage();
		msg.what = 5;
		uiHandler.sendMessage(msg);
	}

	/**
	 * Acts only on RESULT_OK. Request code 2 repeats the task lookup, and any OK result redraws
	 * the remaining time.
	 */
	@Override
	protected void onActivityResult(int requestCode, final int resultCode, Intent data)
	{
		switch (resultCode)
		{
		case RESULT_OK:
			{
				if (2 == requestCode)
				{
					SpeedupManager speedupManager = GameManager.getInstance().getSpeedupManager();
					upgradeTask.taskId = 0;
					upgradeTask.targetId = 0;
					speedupManager.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1, upgradeTask);
				}
				updateRemainTime();
			}
			break;

		default:
			break;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// When the app state is not ready, the activity finishes before any layout or listener is
		// set up.
		if (!AppState.ready)
		{
			finish();
			return;
		}

		setContentView(R.layout.layout_containerupgrade);
		// Must run before refreshView, which may recolour this label.
		resDefaultColors = ((TextView)findViewById(R.id.tv_reswood)).getTextColors();

		buildingId = getIntent().getLongExtra("buildingid", 0);

		// help click listener
		final Button helpBtn = (Button)findViewById(R.id.btn_help);
		helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.containUpgradeHelp));

		// close click listener
		final Button closeBtn = (Button)findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseClickListener3(this));

		// refreshView fills upgradeTask, which updateRemainTime then reads, so this order matters.
		refreshView();

		updateRemainTime();

		// The listener is removed on the back key path and in onDestroy.
		MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Cancels the timer and unregisters before the default handling. The method still returns
		// super's result.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(RESULT_CANCELED, null);
			GameManager.getInstance().getTimerManager().cancel("containupgrade");
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
