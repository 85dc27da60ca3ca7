/*
 * Shows a defensive building, using the arrow-tower tables for type 15 and the trap tables for any
 * other type. refreshView reads the node for the "buildingid" extra, fills the level, the
 * description and that level's attack, life, defense and attack distance, and then asks
 * SpeedupManager for a running upgrade. setUpgrading toggles the button text, the remaining-time
 * row and the "defenbuildingupgrade" countdown timer. refreshRemainTime turns the shared
 * upgradeTask into seconds left. Replies arrive through handleMessage after onCreate registers,
 * and both the back key and onDestroy cancel the timer and unregister.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.TimeFormatter;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BuildingEntry;
import com.evnomex.data.table.BuildingLevelStats;
import com.evnomex.data.table.BuildingLevelTable;
import com.evnomex.game.AppState;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TreeNode;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

public class DefenBuildingActivity extends BaseActivity implements  RefreshListener, MessageHandler
{
	/**
	 * Read from the "buildingid" extra with -1 as default.
	 */
	long buildingId = 0;
	boolean isUpgrading = false;

	private int buildingType = 0;

	/**
	 * Zeroed before each findUpgrade. A match needs a positive taskId and a targetId equal to
	 * buildingId.
	 */
	private UpgradeTask upgradeTask = new UpgradeTask();

	private UiHandler3 uiHandler = new UiHandler3(this);

	/**
	 * Does nothing when findBuilding returns null. Otherwise tn.width is the type and tn.y the
	 * level.
	 */
	protected void refreshView()
	{
		TreeNode tn = GameManager.getInstance().getCityData().findBuilding(buildingId);
		if (tn != null)
		{
			TextView text = (TextView)findViewById(R.id.tv_buildinglevel);
			text.setText(Integer.toString(tn.y));

			ImageView wallimg = (ImageView)findViewById(R.id.iv_buildingimg);
			buildingType = tn.width;

			final BuildingEntry entry = ConfigManager.getInstance().getBuildingTable(false).get(buildingType);

			text = (TextView)findViewById(R.id.tv_buildingdesc);
			text.setText(entry.description);

			BuildingLevelTable buildingLevelTable;
			if (15 == tn.width)
			{
				wallimg.setImageResource(R.drawable.s_arrowtower);
				buildingLevelTable = ConfigManager.getInstance().getArrowTowerLevels(false);

				TextView textview = (TextView)findViewById(R.id.tv_title);
				String TitleBarText = getString(R.string.towername);
				textview.setText(TitleBarText);

				textview = (TextView)findViewById(R.id.tv_buildingname);
				textview.setText(TitleBarText);
			}
			else
			{
				wallimg.setImageResource(R.drawable.s_trap);
				buildingLevelTable = ConfigManager.getInstance().getTrapLevels(false);

				TextView textview = (TextView)findViewById(R.id.tv_title);
				String TitleBarText = getString(R.string.trapname);
				textview.setText(TitleBarText);

				textview = (TextView)findViewById(R.id.tv_buildingname);
				textview.setText(TitleBarText);
			}

			// When the level has no row, the four stat labels keep their previous text.
			BuildingLevelStats buildingLevelInfo = buildingLevelTable.get(tn.y);

			if (buildingLevelInfo != null)
			{
				text = (TextView)findViewById(R.id.tv_attack);
				text.setText(Integer.toString(buildingLevelInfo.attack));

				text = (TextView)findViewById(R.id.tv_life);
				text.setText(Integer.toString(buildingLevelInfo.life));

				text = (TextView)findViewById(R.id.tv_defense);
				text.setText(Integer.toString(buildingLevelInfo.defense));

				text = (TextView)findViewById(R.id.tv_attackdis);
				text.setText(Integer.toString(buildingLevelInfo.attackDistance));
			}

			// Redone on every refresh, so a finished or sped-up task switches the button back to
			// upgrade mode.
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
			// Below the type's maxLevel the button gets its listener; at the cap it is hidden and
			// the max-level tip is shown.
			if(tn.y < entry.maxLevel)
			{
				okBtn.setOnClickListener(new DefenBuildingClickListener(this));
			}
			else
			{
				okBtn.setVisibility(View.GONE);

				text = (TextView)findViewById(R.id.tv_tipMaxLevel);
				text.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Only id 171 is acted on. The task is looked up again, and with no positive taskId and a
	 * different targetId the countdown stops and the view is rebuilt.
	 */
	protected void checkUpgradeState(final int speedupId)
	{
		if (speedupId == 171)
		{
			SpeedupManager shop = GameManager.getInstance().getSpeedupManager();
			upgradeTask.taskId = 0;
			upgradeTask.targetId = 0;
			shop.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1, upgradeTask);
			if ((upgradeTask.taskId <= 0) && (upgradeTask.targetId != buildingId))
			{
				GameManager.getInstance().getTimerManager().cancel("defenbuildingupgrade");
				refreshView();
			}
		}
	}

	/**
	 * Keeps the button text, the remaining-time row and the timer in step. The timer is scheduled
	 * with a 1000 ms delay and period, and the same name is cancelled in this class's other paths.
	 */
	protected void setUpgrading(boolean upgrading)
	{
		Button b = (Button)findViewById(R.id.btn_selectok);
		TimerManager statsInfo = GameManager.getInstance().getTimerManager();
		if (upgrading)
		{
			b.setText(getString(R.string.speedup));
			isUpgrading = true;

			View layout = findViewById(R.id.ll_remaintime);
			layout.setVisibility(View.VISIBLE);

			statsInfo.schedule("defenbuildingupgrade", new CountdownTask(this), 1000, 1000);
		}
		else
		{
			b.setText(getString(R.string.upgrade));
			isUpgrading = false;

			View layout;
			layout = findViewById(R.id.ll_remaintime);
			layout.setVisibility(View.INVISIBLE);

			statsInfo.cancel("defenbuildingupgrade");
		}
	}

	/**
	 * Only speedup replies (arg1 72 under 61442) and what 8 are handled; every case returns false
	 * except the speedup reply.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 61442:	
			if (72 == msg.arg1)
			{
				return onSpeedUpResponse((ActionResult)msg.obj, msg.arg2);
			}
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
	 * Always returns true. Only a reply for the task on screen stops the countdown and rebuilds
	 * the view.
	 */
	protected boolean onSpeedUpResponse(final ActionResult response, int result)
	{
		if (response != null && (result == 0))
		{
			if (response.getTask().getId() == upgradeTask.taskId)
			{
				GameManager.getInstance().getTimerManager().cancel("defenbuildingupgrade");
				refreshView();
			}
		}

		return true;
	}

	/**
	 * Remaining seconds equal (duration - (now - startTime)) / 1000 on the nanoTime millisecond
	 * clock. For example, a duration of 90000 started 30000 ms ago leaves 60 seconds. A result of
	 * zero or less shows zeros and cancels the timer.
	 */
	protected void refreshRemainTime()
	{
		long startTime = 0;
		long remainTime = 0;

		if (upgradeTask != null)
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
			GameManager.getInstance().getTimerManager().cancel("defenbuildingupgrade");
			textview.setText("00:00:00");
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
	 * Acts only on RESULT_OK. Request 1 repeats the lookup and enters upgrading mode on a match,
	 * request 2 only repeats the lookup, and both then redraw the remaining time.
	 */
	@Override
	protected void onActivityResult(int requestCode, final int resultCode, Intent data)
	{
		switch (resultCode)
		{
		case RESULT_OK:
			{
				if (1 == requestCode)
				{
					SpeedupManager speedupManager = GameManager.getInstance().getSpeedupManager();
					upgradeTask.taskId = 0;
					upgradeTask.targetId = 0;
					speedupManager.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1, upgradeTask);
					if (upgradeTask.taskId > 0 && buildingId == (upgradeTask.targetId))
					{
						setUpgrading(true);
					}
				}
				else if (2 == requestCode)
				{
					SpeedupManager speedupManager = GameManager.getInstance().getSpeedupManager();
					upgradeTask.taskId = 0;
					upgradeTask.targetId = 0;
					speedupManager.findUpgrade(buildingId, UpgradeType.UPTYPE_BUILDING, -1, upgradeTask);
				}
				refreshRemainTime();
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

		// When the app state is not ready, the activity finishes before any layout is inflated.
		if (!AppState.ready)
		{
			finish();
			return;
		}

		setContentView(R.layout.layout_defenbuilding);

		buildingId = getIntent().getLongExtra("buildingid", -1);

		// help click listener
		final Button helpBtn = (Button)findViewById(R.id.btn_help);
		helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.defenBuildingHelp));

		// close click listener
		final Button closeBtn = (Button)findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseClickListener3(this));

		// refreshView fills upgradeTask before refreshRemainTime reads it.
		refreshView();

		refreshRemainTime();

		MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Cancels the timer and unregisters before default handling; onDestroy does the same
		// again.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(RESULT_CANCELED, null);
			GameManager.getInstance().getTimerManager().cancel("defenbuildingupgrade");
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Stops the countdown and unregisters on every destroy path, not only the back key.
	 */
	@Override
	protected void onDestroy()
	{
		GameManager.getInstance().getTimerManager().cancel("defenbuildingupgrade");
		MessageSender.removeListener(this);
		super.onDestroy();
	}
}
