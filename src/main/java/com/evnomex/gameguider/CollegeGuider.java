/*
 * Builds a screen that lists ten technologies with their levels, bonuses and running research
 * countdowns, above a section for one building's level, speed bonus and upgrade countdown.
 * onCreate reads the building id from the intent and loads the building and config rows.
 * loadTechItems then fills techItems from the tech list and SpeedupManager tasks, and bindViews
 * inflates one row per item. bindViews also stores each row's countdown views back into its item,
 * so loadTechItems must run before bindViews. A repeating timer named "academyupgrading" and a
 * MessageSender registration keep the screen live. Successful upgrade results go through
 * handleMessage to onUpgradeEvent, which rebuilds everything via initLayout, and exitActivity or
 * the back key undo the timer, listener and guider setup.
 */
package com.evnomex.gameguider;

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

import com.evnomex.activity.BaseActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AcademyLevel;
import com.evnomex.game.BuildingInfo;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.TechList;
import com.evnomex.game.TreeNode;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
 *
 * 学院解锁界面
 * */
public class CollegeGuider extends BaseActivity implements RefreshListener, MessageHandler
{
	private int level;                //当前学院建筑等级
	/**
	 * Read from the intent extra under buildingIdKey; it is 0 when the extra is absent.
	 */
	private long buildingId;          //学院ID
	private AcademyLevel academyLevel;//当前学院升级信息

	/**
	 * Set in onCreate and cleared by exitActivity and onKeyDown; exitActivity finishes the
	 * activity through this reference.
	 */
	public static CollegeGuider instance;
	private ConfigManager configData = ConfigManager.getInstance();
	/**
	 * Intent extra key under which the caller passes the building id read in onCreate.
	 */
	private String buildingIdKey = "buildingID";
	private String speedupIdKey = "speedupID";
	private String speedupBuildingIdKey = "speedupBuildingID";
	private String speedupTypeIndexKey = "speedupTypeIndex";
	private GameManager gameData = GameManager.getInstance();
	ScrollView scrollView;
	int counter = 0;
	/**
	 * Taken from entry 9 of the building table in onCreate only; initLayout does not reload it.
	 */
	private int maxLevel = 0;//建筑满级等级

	/**
	 * sendMessage and requestRefresh post their messages through this handler instead of touching
	 * views directly.
	 */
	private UiHandler uiHandler = new UiHandler(this);
	/**
	 * The "academyupgrading" timer is scheduled on this manager in onCreate and cancelled through
	 * it on back.
	 */
	TimerManager timerManager = GameManager.getInstance().getTimerManager();

	/**
	 * These three views show the building's own countdown; bindViews assigns them and
	 * refreshCountdowns writes them while building.height is 1.
	 */
	private TextView residueHourView;
	private TextView residueMinuteView;
	private TextView residueSecondView;

	private TechList techQueue;
	private TreeNode building;
	/**
	 * One entry per tech index 0 to 9, in index order; bindViews pairs row position i with
	 * techIcons[i], so the order matters.
	 */
	private ArrayList<TechItem> techItems = new  ArrayList<TechItem>();
	/**
	 * Refreshed by refreshCountdowns; onUpgradeEvent compares a result's action id with its taskId
	 * to detect the building's own upgrade.
	 */
	private UpgradeTask upgradeTask = new UpgradeTask();
	/**
	 * Must not exceed techIcons.length, because bindViews indexes techIcons by row position.
	 */
	private int techCount = 10;
	private int[] techIcons = new int[]{R.drawable.tech_lumber, R.drawable.tech_smelt, R.drawable.tech_dig, R.drawable.tech_plant,
			R.drawable.tech_detect, R.drawable.tech_march, R.drawable.tech_attack, R.drawable.tech_guard,
			R.drawable.tech_defence, R.drawable.tech_mintage};

	GuideParam guideParam = null;
	/**
	 * Button of the first tech row, captured in bindViews and measured by getViewRect for guide
	 * step 16.
	 */
	private Button learnButton = null;
	Button closeButton = null;
	GuideActionListener guiderListener = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		//获取上一级界面传递的参数
		Intent intent = getIntent();
		// Guide parameters passed by the caller; handed unchanged to GuiderManager.openGuider at
		// the end of onCreate.
		guideParam = (GuideParam)intent.getSerializableExtra("StartGuideParam");
		buildingId = intent.getLongExtra(buildingIdKey,0);


		// The layout must be set before any findViewById call below and in bindViews.
		setContentView(R.layout.layout_academy);
		instance = this;
		closeButton = (Button)findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				exitActivity();
			}
		});
		// level is read from building.y and then used as the key into the academy level table.
		building = gameData.getCityData().findBuilding(buildingId);
		level = building.y;
		academyLevel = configData.getAcademyLevelTable(false).get(level); //本次升级
		// Entry 9 of the building table supplies the top level used by bindViews to hide the
		// upgrade button.
		maxLevel = configData.getBuildingTable(false).get(9).maxLevel;
		techQueue = gameData.getTechList();
		// loadTechItems fills techItems and bindViews reads it, so this order is required.
		loadTechItems();
		bindViews();

		// Registers this activity so network results reach sendMessage; exitActivity and onKeyDown
		// remove it again.
		MessageSender.addListener(this);
		CountdownTask upgradeCountdownTask = new CountdownTask(this);
		// Scheduled under a name so exitActivity and onKeyDown can cancel exactly this task.
		timerManager.schedule("academyupgrading",upgradeCountdownTask,1000,1000);
		// Opened last, after bindViews has set learnButton and closeButton, which getViewRect
		// later measures.
		GuiderManager.getInstance().openGuider(this, guideParam, "CollegeGuider");
	}
	
	/**
	 * First recomputes every row's task state, then redraws the countdown only for rows still in
	 * state 1, then refreshes the building countdown while building.height is 1.
	 */
	final void refreshCountdowns()
	{
		updateTechStates();
		for(int i=0;i<techItems.size();i++)
		{
			TechItem item = techItems.get(i);
			if(1 == item.state)
			{
				int countdown = item.remainingTime;
				// A finished task drops the row to state 0 so later ticks skip it; the row shows
				// 00:00:00 one last time.
				if(countdown <= 0)
				{
					countdown = 0;
					item.state = 0;
				}
				TimeSplit timeInfo = new TimeSplit(this,countdown);
				techItems.get(i).residueHourView.setText(formatTwoDigits(timeInfo.hours));
				techItems.get(i).residueMinuteView.setText(formatTwoDigits(timeInfo.minutes));
				techItems.get(i).residueSecondView.setText(formatTwoDigits(timeInfo.seconds));
			}
		}
		//更新建筑升级Task
		if(1 == building.height)
		{
			//重新获取建筑升级Task
			SpeedupManager shopData = GameManager.getInstance().getSpeedupManager();
			// A fresh task with ids zeroed means that if findUpgrade finds nothing, taskId stays 0
			// and the flag below is cleared.
			upgradeTask = new UpgradeTask();
			upgradeTask.taskId = 0;
			upgradeTask.targetId = 0;
			// Building lookups pass the building id with tech index -1, the reverse of tech
			// lookups.
			shopData.findUpgrade(buildingId,UpgradeType.UPTYPE_BUILDING,-1,upgradeTask);

			int buildingCountdown = 0;
			if(upgradeTask.taskId > 0)
			{
				long start = upgradeTask.startTime;
				long now = System.nanoTime()/1000000;
				long timediff = now - start;
				// Milliseconds left divided by 1000, truncated; e.g. duration 90000 and 30500
				// elapsed give (90000-30500)/1000 = 59 seconds.
				buildingCountdown = (int)((upgradeTask.duration - timediff)/1000);
				if(buildingCountdown <= 0)
				{
					buildingCountdown = 0;
					// Clearing the flag stops later ticks from re-querying the building task until
					// bindViews sets it again.
					building.height = 0;
				}
			}
			else
				building.height = 0;

			// The whole-second countdown is passed to TimeSplit, and its hours, minutes and
			// seconds fields are shown as two-digit text.
			TimeSplit countdownTime = new TimeSplit(this,buildingCountdown);
			residueHourView.setText(formatTwoDigits(countdownTime.hours));
			residueMinuteView.setText(formatTwoDigits(countdownTime.minutes));
			residueSecondView.setText(formatTwoDigits(countdownTime.seconds));
		}
	}

	/**
	 * Plain decimal with no padding, e.g. 5 gives "5"; used for levels and the raw bonus of tech
	 * index 8.
	 */
	public String formatNumber(int number)
	{
		return Integer.toString(number);
	}

	/**
	 * Rebuilds techItems from scratch, so repeated calls from initLayout never duplicate rows. For
	 * each index it reads the learned tech from techQueue and any running research task from
	 * SpeedupManager, then sets the row's name, level, bonuses and running state.
	 */
	public void loadTechItems()
	{
		SpeedupManager shopData = GameManager.getInstance().getSpeedupManager();

		techItems.clear();
		for(int i=0;i<techCount;i++)
		{
			TechItem item = new TechItem(this);
			UpgradeTask task = new UpgradeTask();//科技研究Task
			switch(i)
			{
				// All ten cases follow the same steps and differ only in tech index, strings and
				// config table, so a change to one case usually has to be made in all of them.
				case 0://伐木术
				{
					BuildingInfo tech = techQueue.getTech(0);
					task.taskId = 0;
					task.targetId = 0;
					// Tech lookups pass -1 as the building id and the tech index; a running task
					// is written into task, otherwise its taskId stays 0.
					shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH, 0,task);

					item.taskId = task.taskId;
					item.typeIndex = i;
					item.name = getString(R.string.techlumber);
					item.description = getString(R.string.woodCurincrementdesc);
					if(tech != null)
					{
						// When the tech exists in the list, its id replaces the task id;
						// updateTechStates later resets taskId from the task lookup alone.
						item.taskId = tech.id;
						item.currentLevel = tech.level;
					}
					else
						item.currentLevel = 0;

					int techLevel = item.currentLevel;//科技当前等级
					item.maxLevel = configData.getLumberTechTable(false).getMaxLevel();
					// Bonus selection by level; with maxLevel 5, level 0 gives current 0 and next
					// get(1), level 3 gives get(3) and get(4), and level 5 gives get(5) and next
					// -1.
					if(techLevel <= 0)
					{
						item.currentIncrement = 0;
						item.nextIncrement = configData.getLumberTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel > 0 && techLevel < item.maxLevel)
					{
						item.currentIncrement = configData.getLumberTechTable(false).get(techLevel).increment;
						item.nextIncrement = configData.getLumberTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel >= item.maxLevel)
					{
						item.currentIncrement = configData.getLumberTechTable(false).get(techLevel).increment;
						// -1 marks "no next level"; bindViews decides what to show by comparing
						// level with maxLevel, not by this value.
						item.nextIncrement = -1;
					}
				}
				break;

				case 1://冶炼术
				{
					// Same steps as case 0, using tech index 1 and the smelt table.
					BuildingInfo tech = techQueue.getTech(1);
					task.taskId = 0;
					task.targetId = 0;
					shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH, 1,task);

					item.taskId = task.taskId;
					item.typeIndex = i;
					item.name = getString(R.string.techsmelt);
					item.description = getString(R.string.ironCurincrementdesc);
					if(tech != null)
					{
						item.taskId = tech.id;
						item.currentLevel = tech.level;
					}
					else
						item.currentLevel = 0;

					int techLevel = item.currentLevel;//科技当前等级
					item.maxLevel = configData.getSmeltTechTable(false).getMaxLevel();
					if(techLevel <= 0)
					{
						item.currentIncrement = 0;
						item.nextIncrement = configData.getSmeltTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel > 0 && techLevel < item.maxLevel)
					{
						item.currentIncrement = configData.getSmeltTechTable(false).get(techLevel).increment;
						item.nextIncrement = configData.getSmeltTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel >= item.maxLevel)
					{
						item.currentIncrement = configData.getSmeltTechTable(false).get(techLevel).increment;
						item.nextIncrement = -1;
					}
				}
				break;

				case 2://开采术
				{
					// Same steps as case 0, using tech index 2 and the dig table.
					BuildingInfo tech = techQueue.getTech(2);
					task.taskId = 0;
					task.targetId = 0;
					shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH, 2,task);

					item.taskId = task.taskId;
					item.typeIndex = i;
					item.name = getString(R.string.techdig);
					item.description = getString(R.string.stoneCurincrementdesc);
					if(tech != null)
					{
						item.taskId = tech.id;
						item.currentLevel = tech.level;
					}
					else
						item.currentLevel = 0;

					int techLevel = item.currentLevel;//科技当前等级
					item.maxLevel = configData.getDigTechTable(false).getMaxLevel();
					if(techLevel <= 0)
					{
						item.currentIncrement = 0;
						item.nextIncrement = configData.getDigTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel > 0 && techLevel < item.maxLevel)
					{
						item.currentIncrement = configData.getDigTechTable(false).get(techLevel).increment;
						item.nextIncrement = configData.getDigTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel >= item.maxLevel)
					{
						item.currentIncrement = configData.getDigTechTable(false).get(techLevel).increment;
						item.nextIncrement = -1;
					}
				}
				break;

				case 3://谷物种植术
				{
					BuildingInfo tech = techQueue.getTech(3);
					task.taskId = 0;
					task.targetId = 0;
					shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH, 3,task);

					item.taskId = task.taskId;
					item.typeIndex = i;
					item.name = getString(R.string.techplant);
					item.description = getString(R.string.grainCurincrementdesc);
					if(tech != null)
					{
						item.taskId = tech.id;
						item.currentLevel = tech.level;
					}
					else
						item.currentLevel = 0;

					int techLevel = item.currentLevel;//科技当前等级
					item.maxLevel = configData.getPlantTechTable(false).getMaxLevel();
					if(techLevel <= 0)
					{
						item.currentIncrement = 0;
						item.nextIncrement = configData.getPlantTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel > 0 && techLevel < item.maxLevel)
					{
						item.currentIncrement = configData.getPlantTechTable(false).get(techLevel).increment;
						item.nextIncrement = configData.getPlantTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel >= item.maxLevel)
					{
						item.currentIncrement = configData.getPlantTechTable(false).get(techLevel).increment;
						item.nextIncrement = -1;
					}
				}
				break;

				case 4://侦查术
				{
					BuildingInfo tech = techQueue.getTech(4);
					task.taskId = 0;
					task.targetId = 0;
					shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH, 4,task);

					item.taskId = task.taskId;
					item.typeIndex = i;
					item.name = getString(R.string.techdetect);
					item.description = getString(R.string.detectCurincrementdesc);
					if(tech != null)
					{
						item.taskId = tech.id;
						item.currentLevel = tech.level;
					}
					else
						item.currentLevel = 0;

					int techLevel = item.currentLevel;//科技当前等级
					item.maxLevel = configData.getDetectTechTable(false).getMaxLevel();
					if(techLevel <= 0)
					{
						item.currentIncrement = 0;
						item.nextIncrement = configData.getDetectTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel > 0 && techLevel < item.maxLevel)
					{
						item.currentIncrement = configData.getDetectTechTable(false).get(techLevel).increment;
						item.nextIncrement = configData.getDetectTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel >= item.maxLevel)
					{
						item.currentIncrement = configData.getDetectTechTable(false).get(techLevel).increment;
						item.nextIncrement = -1;
					}
				}
				break;

				case 5://急行军
				{
					BuildingInfo tech = techQueue.getTech(5);
					task.taskId = 0;
					task.targetId = 0;
					shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH, 5,task);

					item.taskId = task.taskId;
					item.typeIndex = i;
					item.name = getString(R.string.techmarch);
					item.description = getString(R.string.rapidMarchCurincrementdesc);
					if(tech != null)
					{
						item.taskId = tech.id;
						item.currentLevel = tech.level;
					}
					else
						item.currentLevel = 0;

					int techLevel = item.currentLevel;//科技当前等级
					item.maxLevel = configData.getMarchTechTable(false).getMaxLevel();
					if(techLevel <= 0)
					{
						item.currentIncrement = 0;
						item.nextIncrement = configData.getMarchTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel > 0 && techLevel < item.maxLevel)
					{
						item.currentIncrement = configData.getMarchTechTable(false).get(techLevel).increment;
						item.nextIncrement = configData.getMarchTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel >= item.maxLevel)
					{
						item.currentIncrement = configData.getMarchTechTable(false).get(techLevel).increment;
						item.nextIncrement = -1;
					}
				}
				break;

				case 6://攻击
				{
					BuildingInfo tech = techQueue.getTech(6);
					task.taskId = 0;
					task.targetId = 0;
					shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH, 6,task);

					item.taskId = task.taskId;
					item.typeIndex = i;
					item.name = getString(R.string.techattack);
					item.description = getString(R.string.attackCurincrementdesc);
					if(tech != null)
					{
						item.taskId = tech.id;
						item.currentLevel = tech.level;
					}
					else
						item.currentLevel = 0;

					int techLevel = item.currentLevel;//科技当前等级
					item.maxLevel = configData.getAttackTechTable(false).getMaxLevel();
					if(techLevel <= 0)
					{
						item.currentIncrement = 0;
						item.nextIncrement = configData.getAttackTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel > 0 && techLevel < item.maxLevel)
					{
						item.currentIncrement = configData.getAttackTechTable(false).get(techLevel).increment;
						item.nextIncrement = configData.getAttackTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel >= item.maxLevel)
					{
						item.currentIncrement = configData.getAttackTechTable(false).get(techLevel).increment;
						item.nextIncrement = -1;
					}
				}
				break;

				case 7://防御
				{
					BuildingInfo tech = techQueue.getTech(7);
					task.taskId = 0;
					task.targetId = 0;
					shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH, 7,task);

					item.taskId = task.taskId;
					item.typeIndex = i;
					item.name = getString(R.string.techguard);
					item.description = getString(R.string.guardCurincrementdesc);
					if(tech != null)
					{
						item.taskId = tech.id;
						item.currentLevel = tech.level;
					}
					else
						item.currentLevel = 0;

					int techLevel = item.currentLevel;//科技当前等级
					item.maxLevel = configData.getGuardTechTable(false).getMaxLevel();
					if(techLevel <= 0)
					{
						item.currentIncrement = 0;
						item.nextIncrement = configData.getGuardTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel > 0 && techLevel < item.maxLevel)
					{
						item.currentIncrement = configData.getGuardTechTable(false).get(techLevel).increment;
						item.nextIncrement = configData.getGuardTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel >= item.maxLevel)
					{
						item.currentIncrement = configData.getGuardTechTable(false).get(techLevel).increment;
						item.nextIncrement = -1;
					}
				}
				break;

				case 8://守城术
				{
					// Same steps as case 0, using tech index 8; bindViews shows this row's bonuses
					// without a percent sign.
					BuildingInfo tech = techQueue.getTech(8);
					task.taskId = 0;
					task.targetId = 0;
					shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH, 8,task);

					item.taskId = task.taskId;
					item.typeIndex = i;
					item.name = getString(R.string.techdefence);
					item.description = getString(R.string.defenceCurincrementdesc);
					if(tech != null)
					{
						item.taskId = tech.id;
						item.currentLevel = tech.level;
					}
					else
						item.currentLevel = 0;

					int techLevel = item.currentLevel;//科技当前等级
					item.maxLevel = configData.getDefenceTechTable(false).getMaxLevel();
					if(techLevel <= 0)
					{
						item.currentIncrement = 0;
						item.nextIncrement = configData.getDefenceTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel > 0 && techLevel < item.maxLevel)
					{
						item.currentIncrement = configData.getDefenceTechTable(false).get(techLevel).increment;
						item.nextIncrement = configData.getDefenceTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel >= item.maxLevel)
					{
						item.currentIncrement = configData.getDefenceTechTable(false).get(techLevel).increment;
						item.nextIncrement = -1;
					}
				}
				break;

				case 9://铸币术
				{
					BuildingInfo tech = techQueue.getTech(9);
					task.taskId = 0;
					task.targetId = 0;
					shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH, 9,task);

					item.taskId = task.taskId;
					item.typeIndex = i;
					item.name = getString(R.string.techmintage);
					item.description = getString(R.string.copperCurincrementdesc);
					if(tech != null)
					{
						item.taskId = tech.id;
						item.currentLevel = tech.level;
					}
					else
						item.currentLevel = 0;

					int techLevel = item.currentLevel;//科技当前等级
					item.maxLevel = configData.getMintageTechTable(false).getMaxLevel();
					if(techLevel <= 0)
					{
						item.currentIncrement = 0;
						item.nextIncrement = configData.getMintageTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel > 0 && techLevel < item.maxLevel)
					{
						item.currentIncrement = configData.getMintageTechTable(false).get(techLevel).increment;
						item.nextIncrement = configData.getMintageTechTable(false).get(techLevel + 1).increment;
					}
					else if(techLevel >= item.maxLevel)
					{
						item.currentIncrement = configData.getMintageTechTable(false).get(techLevel).increment;
						item.nextIncrement = -1;
					}
				}
				break;
			}
			// A running task puts the row in state 1 with its remaining seconds; otherwise the row
			// is state 0 with 0 seconds.
			if(task.taskId > 0)
			{
				item.state = 1;
				long start = task.startTime;
				long now = System.nanoTime()/1000000;
				long timediff = now - start;
				// Same truncating calculation as the building countdown; a task already past its
				// duration is clamped to 0 below.
				int remainingTime = (int)((task.duration - timediff)/1000);
				if(remainingTime <= 0)
					remainingTime = 0;
				item.remainingTime = remainingTime;
			}
			else
			{
				item.state = 0;
				item.remainingTime = 0;
			}
			techItems.add(item);
		}
	}

    /**
     * Copies the arguments into one Message: typeId into what, msgId into arg1, idata into arg2
     * and odata into obj. handleMessage reads back those same fields.
     */
    public void sendMessage(int typeId, int msgId, int idata, Object odata) 
    {
		Message msg = uiHandler.obtainMessage();
		msg.what = typeId;
		msg.arg1 = msgId;
		msg.arg2 = idata;
		msg.obj = odata;
		uiHandler.sendMessage(msg);
    }
	
	@Override
	public boolean handleMessage(Message msg) 
	{
		switch(msg.what)
		{
		// Only type 61442 with arg1 72 is handled here; the ActionResult comes from obj and its
		// status from arg2, and any other arg1 falls through to return false.
		case 61442:
			{
				if (72 == msg.arg1)
				{
					 boolean ret = onUpgradeEvent((ActionResult) msg.obj, msg.arg2);
					return ret;
				}
			}
			break;
			
		case 61446:
			{
				// Type 61446 returns whatever checkNetTimeout reports.
				return  checkNetTimeout();
			}
			
		}
		return false;
	}

	/**
	 * Rebuilds the screen only when the result is non-null, its status is 0 and its action id
	 * matches the building task or any row's taskId. It returns true in every case, so callers
	 * cannot tell whether a rebuild happened.
	 */
	protected boolean onUpgradeEvent(ActionResult result, int succ)
	{
	   if (null != result && 0 == succ)
		{
			// The building task is checked first; a match there skips the tech rows entirely.
			if(result.getAction().getId() == upgradeTask.taskId)
				initLayout();
			else
			{
				for(int i=0;i<techItems.size();i++)
				{
					TechItem item = techItems.get(i);
					if(result.getAction().getId() == item.taskId)
					{
						initLayout();
						// Returning right away stops the loop from continuing over techItems,
						// which initLayout has just rebuilt.
						return true;
					}
				}
			}

		}
	   return true;
	}

	/**
	 * Pads values 0 to 9 with a leading zero, e.g. 7 gives "07", 42 gives "42" and 123 gives
	 * "123".
	 */
	public String formatTwoDigits(int number)
	{
		return (number < 10) ? ("0" + Integer.toString(number)) : Integer.toString(number);
	}

	/**
	 * Updates only taskId, state and remainingTime for each row, looking tasks up by the row's
	 * typeIndex; levels and bonuses stay as loadTechItems set them.
	 */
	public void updateTechStates()
	{
		//更新科技研究Task
		SpeedupManager shopData = GameManager.getInstance().getSpeedupManager();
		for(int i=0;i<techItems.size();i++)
		{
			TechItem item = techItems.get(i);
			int techIndex = item.typeIndex;
			UpgradeTask task = new UpgradeTask();
			task.taskId = 0;
			task.targetId = 0;
			shopData.findUpgrade(-1,UpgradeType.UPTYPE_TECH,techIndex,task);
			// Overwrites any id set in loadTechItems, so after the first tick taskId is the
			// running task's id, or 0 when none is running.
			item.taskId = task.taskId;
			if(task.taskId > 0)
			{
				item.state = 1;
				int countdown = 0;
				long start = task.startTime;
				long now = System.nanoTime()/1000000;
				long timediff = now - start;
				countdown = (int)((task.duration - timediff)/1000);
				if(countdown <= 0)
					countdown = 0;
				item.remainingTime = countdown;
			}
			else
			{
				item.state = 0;
				item.remainingTime = 0;
			}
		}
	}

	/**
	 * Appends a percent sign, e.g. 15 gives "15%".
	 */
	public String formatPercent(int number)
	{
		return Integer.toString(number) + "%";
	}

    /**
     * Adds one inflated row per techItems entry to the content layout, filling texts and the
     * button by state and level, then fills the building section and scrolls to the top. It relies
     * on techItems already being loaded and on the views of the current content layout.
     */
    public void bindViews()
    {
    	scrollView = (ScrollView)findViewById(R.id.sv_building3);
    	LinearLayout contentView = (LinearLayout)findViewById(R.id.ll_building4);
    	for(int i=0;i<techItems.size();i++)
    	{
    		// Inflated without a parent; each row is attached by addView at the end of the loop.
    		View tView = getLayoutInflater().inflate(R.layout.tech_item,null);
			((ImageView)tView.findViewById(R.id.techImageicon)).setImageResource(techIcons[i]);//图标
			TextView name = (TextView)tView.findViewById(R.id.techitemname);                       //名称
			TextView techlevel = (TextView)tView.findViewById(R.id.techitemlevel);                 //等级
			TextView techCurincrementdesc = (TextView)tView.findViewById(R.id.techCurincrementdesc);//描述<当前加成>
	    	TextView techCurincrement = (TextView)tView.findViewById(R.id.techCurincrement);        //当前加成数值
			LinearLayout techNextincrementdesc = (LinearLayout)tView.findViewById(R.id.tv_NextTechDesc);
	    	TextView Nextincrementdesc = (TextView)tView.findViewById(R.id.Nextincrementdesc);//描述<下级加成>
			TextView colon = (TextView)tView.findViewById(R.id.tv_colon);
	    	TextView nextincrement = (TextView)tView.findViewById(R.id.techNextincrement);      //下级加成数值
	    	LinearLayout residueTimeView = (LinearLayout)tView.findViewById(R.id.residueTimeView);
	    	// These views are stored on the item so refreshCountdowns can update them on each
	    	// timer tick without looking them up again.
	    	techItems.get(i).residueHourView = (TextView)tView.findViewById(R.id.residueHour);
	    	techItems.get(i).residueMinuteView = (TextView)tView.findViewById(R.id.residueMinute);
	    	techItems.get(i).residueSecondView = (TextView)tView.findViewById(R.id.residueSecond);
	    	Button techLearn = (Button)tView.findViewById(R.id.btn_techLearn);                      //研究按钮

			//获取新手引导的控制卡位到学习控件
			if(0 == i)
			{
				// Captured for getViewRect so the guide can point at the first row's button.
				learnButton = techLearn;
			}
	    	
	    	int typeIndex = techItems.get(i).typeIndex;
	    	int tecCurtLevel = techItems.get(i).currentLevel;
	    	int tecMaxLevel = techItems.get(i).maxLevel;
	    	int tecCurState = techItems.get(i).state;

	    	name.setText(techItems.get(i).name);         //名称
			techlevel.setText(formatNumber(tecCurtLevel));
			// This replaces the inflated button's view id with the tech index 0 to 9, so a later
			// lookup by R.id.btn_techLearn will not find it.
			techLearn.setId(typeIndex);                 //按钮标志复用
			// In state 0 the button shows upgrade when the level is above 0 and learn otherwise,
			// and the countdown area is hidden.
			if(0 == tecCurState) //科技升级任务为非运行状态
			{
				if(tecCurtLevel > 0)
					techLearn.setBackgroundResource(R.drawable.btnpress_upgrade);//升级
				else
					techLearn.setBackgroundResource(R.drawable.btnpress_learn);  //学习
				residueTimeView.setVisibility(View.GONE);
				techLearn.setOnClickListener(new GuideActionListener(this));
			}
			else if(1 == tecCurState)//科技升级任务为运行状态
			{
				// In state 1 the button shows speedup and the countdown area stays visible, filled
				// with the remaining time at the moment of binding.
				techLearn.setBackgroundResource(R.drawable.btnpress_speed);//加速
				float taskTime = techItems.get(i).remainingTime;
				TimeSplit timeInfo = new TimeSplit(this, (int)taskTime);
				techItems.get(i).residueHourView.setText(formatTwoDigits(timeInfo.hours));
				techItems.get(i).residueMinuteView.setText(formatTwoDigits(timeInfo.minutes));
				techItems.get(i).residueSecondView.setText(formatTwoDigits(timeInfo.seconds));
				techLearn.setOnClickListener(new GuideActionListener(this));
			}

			// Tech index 8 shows its bonuses as bare numbers while every other index appends "%",
			// e.g. 12 shows as "12" versus "12%".
			if(typeIndex == 8)
			{
				techCurincrementdesc.setText(techItems.get(i).description);
				techCurincrement.setText(formatNumber(techItems.get(i).currentIncrement)); //[幅度只显示数字]
				// At or above max level, the next-level label is replaced by the top-level tip and
				// the button, colon and next value are hidden.
				if(tecCurtLevel >= tecMaxLevel)
				{
					Nextincrementdesc.setText(this.getString(R.string.TechUptoTopTip));
					Nextincrementdesc.setTextColor(getResources().getColor(R.color.Orange));
					nextincrement.setVisibility(View.GONE);
					techLearn.setVisibility(View.GONE);
					colon.setVisibility(View.GONE);
				}
				else
					nextincrement.setText(formatNumber(techItems.get(i).nextIncrement));               //[幅度只显示数字]
			}
			else
			{
				techCurincrementdesc.setText(techItems.get(i).description);
				techCurincrement.setText(formatPercent(techItems.get(i).currentIncrement)); //[幅度+%]
				if(tecCurtLevel >= tecMaxLevel)
				{
					Nextincrementdesc.setText(this.getString(R.string.TechUptoTopTip));
					Nextincrementdesc.setTextColor(getResources().getColor(R.color.Orange));
					colon.setVisibility(View.GONE);
					nextincrement.setVisibility(View.GONE);
					techLearn.setVisibility(View.GONE);
				}
				else
					nextincrement.setText(formatPercent(techItems.get(i).nextIncrement));               //[幅度+%]
			}
    		contentView.addView(tView);
    	}
    	
    	TextView curlearnLevel = (TextView)findViewById(R.id.curbuildingLevel);
    	curlearnLevel.setText(formatNumber(level)); //学院当前等级

    	//学习加速
    	TextView curlearnSpeedadd = (TextView)findViewById(R.id.curlearnSpeedadd);
    	TextView nextlearnSpeedaddDesc = (TextView)findViewById(R.id.nextlearnSpeedaddDesc);
    	TextView nextlearnSpeedadd = (TextView)findViewById(R.id.nextlearnSpeedadd);
    	// With maxLevel 20, level 19 shows the speed bonus of level 20, while level 20 shows the
    	// top-level tip instead.
    	if(level <= maxLevel - 1)
    	{
    		int nextlevel = level + 1;
    		nextlearnSpeedadd.setText(formatPercent(configData.getAcademyLevelTable(false).get(nextlevel).speedBonus));
    	}
    	else
    	{
    		nextlearnSpeedaddDesc.setText(this.getString(R.string.BuildingUptoTopTip));
    		nextlearnSpeedaddDesc.setTextColor(getResources().getColor(R.color.Orange));
    		nextlearnSpeedadd.setVisibility(View.GONE);
    	}
    	curlearnSpeedadd.setText(formatPercent(academyLevel.speedBonus));

    	LinearLayout academyResiduetime = (LinearLayout)findViewById(R.id.academyResiduetime);
    	residueHourView = (TextView)findViewById(R.id.academyResidueHour);
    	residueMinuteView = (TextView)findViewById(R.id.academyResidueMinute);
    	residueSecondView = (TextView)findViewById(R.id.academyResidueSecond);
    	Button upgrade = (Button)findViewById(R.id.academyUpgrade);
    	SpeedupManager shopData = GameManager.getInstance().getSpeedupManager();
		UpgradeTask buildingTask = new UpgradeTask();
		buildingTask.taskId = 0;
		buildingTask.targetId = 0;
		// Looks up a running upgrade for this building, with -1 as tech index, to choose between
		// upgrade and speedup mode.
		shopData.findUpgrade(buildingId,UpgradeType.UPTYPE_BUILDING,-1,buildingTask);

    	if(buildingTask.taskId <= 0)//建筑升级任务Task为0，可以升级或正在使用(即未在升级队列)
    	{
    		// Flag 0 makes refreshCountdowns skip the building countdown.
    		building.height = 0;      //逻辑控制
    		academyResiduetime.setVisibility(View.GONE);
			upgrade.setText(R.string.upgrade);
			upgrade.setOnClickListener(new GuideActionListener(this));
			// The button is hidden at or above maxLevel, whose value comes from onCreate only.
			if(level >= maxLevel)    //当前等级=满级
				upgrade.setVisibility(View.GONE);
    	}
    	else//加速
    	{
    		// Flag 1 makes refreshCountdowns re-read the building task and update its countdown on
    		// each tick until the task ends.
    		building.height = 1;      //逻辑控制
			long start = buildingTask.startTime;
			long now = System.nanoTime()/1000000;
			long timediff = now - start;
			// Same truncating calculation as in refreshCountdowns, clamped at 0.
			int countdown = (int)((buildingTask.duration - timediff)/1000);
			if(countdown <= 0)
				countdown = 0;
			TimeSplit timeInfo = new TimeSplit(this, countdown);
			residueHourView.setText(formatTwoDigits(timeInfo.hours));
			residueMinuteView.setText(formatTwoDigits(timeInfo.minutes));
			residueSecondView.setText(formatTwoDigits(timeInfo.seconds));
			upgrade.setText(R.string.speedup);
			upgrade.setOnClickListener(new GuideActionListener(this));
	    }

	    //滚动至顶端
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				// Posted rather than called directly, so the scroll runs on a later pass of the UI
				// queue after the rows just added.
				scrollView.scrollTo(0, 0);
			}
		});

    }

	//新手引导：返回指定引导步骤对应控件在屏幕上的位置
	public ViewRect getViewRect(int e){
		// Step 16 maps to the first tech row's button and step 18 to the close button; any other
		// step returns null. The x and y values are screen coordinates from getLocationOnScreen,
		// and width and height are in pixels.
		ViewRect retData = null;
		int[] location3 = new int[2];
		if(16 == e)
		{
			retData = new ViewRect();
			learnButton.getLocationOnScreen(location3);
			retData.width = learnButton.getWidth();
			retData.height = learnButton.getHeight();
			retData.x = location3[0];
			retData.y = location3[1];
		}
		else if(18 == e)
		{
			retData = new ViewRect();
			closeButton.getLocationOnScreen(location3);
			retData.width = closeButton.getWidth();
			retData.height = closeButton.getHeight();
			retData.x = location3[0];
			retData.y = location3[1];
		}

		return retData;
	}


	/**
	 * Rebuilds the screen by resetting the layout, rewiring the close button, rereading the
	 * building, its level row and the tech list, then repeating loadTechItems and bindViews. The
	 * timer, the listener registration and the guider are left as they are and keep running across
	 * rebuilds.
	 */
	public void initLayout()
	{
		// Replacing the content view discards every stored view reference; closeButton,
		// learnButton and the countdown views are reassigned below and in bindViews.
		setContentView(R.layout.layout_academy);
		Button btnClose = (Button)findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				exitActivity();
			}
		});
		// Updated so getViewRect measures the new close button, not the discarded one.
		closeButton = btnClose;

		building = gameData.getCityData().findBuilding(buildingId);
		level = building.y;
		academyLevel = configData.getAcademyLevelTable(false).get(level); //本次升级
		techQueue = gameData.getTechList();
		loadTechItems();
		bindViews();
	}

	@Override
	public void requestRefresh() {
		// Posts a bare message with what 4 to uiHandler; no other fields are set.
		Message msg = this.uiHandler.obtainMessage();
		msg.what = 4;
		this.uiHandler.sendMessage(msg);
	}

	/**
	 * Undoes what onCreate set up: it cancels the timer, unregisters from MessageSender and
	 * notifies the guider before finishing.
	 */
	public void exitActivity()
	{
		GameManager.getInstance().getTimerManager().cancel("academyupgrading");
		com.evnomex.network.MessageSender.removeListener(this);
		//向新手引导模块通知关闭本界面事件
		GuiderManager.getInstance().closeGuider("CollegeGuider");
		// Finishes through the static reference, then clears it.
		instance.finish();
		instance =null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data)
	{
		switch (resultCode)
		{
		// -1 is Activity.RESULT_OK; only request code 1 triggers a rebuild, and every other result
		// is ignored.
		case -1:
			if(1 == requestCode)
				initLayout();
			break;
		default:
			break;
		}
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) 
    {
        // Only defers to the base class; it does not rebuild views on configuration change.
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode)
		{
		// Back performs the same cleanup as exitActivity, and also reports RESULT_CANCELED to the
		// caller.
		case KeyEvent.KEYCODE_BACK:
			com.evnomex.network.MessageSender.removeListener(this);
			timerManager.cancel("academyupgrading");
			GuiderManager.getInstance().closeGuider("CollegeGuider");
		    setResult(Activity.RESULT_CANCELED,null);
		    finish();
		    instance = null;
		    break;
		}
		
		// Every key, back included, is still passed to the base class.
		return super.onKeyDown(keyCode, event);
	}
    
}
