/*
 * Shows a guided tech-learning screen for one tech kind given by the "speedupID" extra: its
 * current and next level, copper cost, and learning time reduced by the academy's speed bonus.
 * initViews reads the level from the TechList and picks the next-level cost row from one of ten
 * tables. It hides the learn button when copper is short. The server's reply arrives in
 * handleMessage; an OK reply deducts the cost, queues a tech upgrade task, notifies CollegeGuider
 * and closes through finishGuide. The static instance and the "techupgrade" timer live from
 * onCreate until finishGuide or the back key.
 */
package com.evnomex.gameguider;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.activity.BaseActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AcademyLevel;
import com.evnomex.config.table.TechLevelConfig;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.BuildingInfo;
import com.evnomex.game.CityData;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.TechList;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BuildResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

public class TechUpGuider extends BaseActivity implements RefreshListener,
		MessageHandler {

	@Override
	public void requestRefresh() {

	}

	/**
	 * The tech's level from the TechList, or 0 when it has not been learned yet.
	 */
	private int level;
	/**
	 * Always level + 1; it is the row read from the cost table.
	 */
	private int nextLevel;
	/**
	 * The next-level cost row; it stays null for a tech kind outside 0 to 9.
	 */
	private TechLevelConfig techCost;
	private int currentTech;
	private TechList techData;
	private ConfigManager resourceManager = ConfigManager.getInstance();
	/**
	 * Set to false in initViews only when copper is short, and never reset.
	 */
	private boolean canAfford = true;
	private GameManager gameManager = GameManager.getInstance();
	private BuildingInfo techInfo = null;
	/**
	 * The same extra key that SpeedupGuider reads as its guide type.
	 */
	private String keyTechId = "speedupID";
	private int techKind = 0;
	TimerManager taskScheduler = GameManager.getInstance().getTimerManager();

	GuideParam startParam = null;

	Button learnButton = null;
	/**
	 * Posts to TechHandler; the handler field is initialized with the other fields, before any
	 * caller can reach this method.
	 */
	final void sendMessage(int what, int arg1, int arg2, Object ob)
	{

		Message message = handler.obtainMessage();
		message.what = what;
		message.arg1 = arg1;
		message.arg2 = arg2;
		message.obj = ob;

		handler.sendMessage(message);
	}
	private TechHandler handler = new TechHandler(this);

	public static TechUpGuider instance = null;

	public String formatInt(int input) {
		return Integer.toString(input);
	}

	public void initViews() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(R.string.techKindname);

		ImageView techImg = (ImageView) findViewById(R.id.techImg);
		TextView techName = (TextView) findViewById(R.id.techName);
		TextView techcurLevel = (TextView) findViewById(R.id.techcurLevel);
		TextView technextLevel = (TextView) findViewById(R.id.technextLevel);
		TextView techDescription = (TextView) findViewById(R.id.techDescription);

		// Indexes the tech info list directly by techKind, so the list must have an entry at that
		// position.
		techDescription.setText(ConfigManager.getInstance()
				.getTechInfoList(false).get(techKind).description);

		// A null techInfo means the tech is not learned, giving level 0 and next level 1.
		this.techInfo = techData.getTech(techKind);
		if (this.techInfo != null) {
			level = this.techInfo.level;
		} else {
			level = 0;
		}
		nextLevel = level + 1;
		currentTech = techKind;
		// Each kind from 0 to 9 picks its image, name and cost table. Example: kind 3 at level 2
		// reads row 3 of the plant table.
		switch (techKind) {
		case 0:
			techImg.setImageResource(R.drawable.tech_lumber);
			techName.setText(R.string.techlumber);
			techCost = resourceManager.getLumberTechTable(false).get(
					nextLevel);
			break;

		case 1:
			techImg.setImageResource(R.drawable.tech_smelt);
			techName.setText(R.string.techsmelt);
			techCost = resourceManager.getSmeltTechTable(false).get(
					nextLevel);
			break;

		case 2:
			techImg.setImageResource(R.drawable.tech_dig);
			techName.setText(R.string.techdig);
			techCost = resourceManager.getDigTechTable(false)
					.get(nextLevel);
			break;

		case 3:
			techImg.setImageResource(R.drawable.tech_plant);
			techName.setText(R.string.techplant);
			techCost = resourceManager.getPlantTechTable(false).get(
					nextLevel);
			break;
		case 4:
			techImg.setImageResource(R.drawable.tech_detect);
			techName.setText(R.string.techdetect);
			techCost = resourceManager.getDetectTechTable(false).get(
					nextLevel);
			break;
		case 5:
			techImg.setImageResource(R.drawable.tech_march);
			techName.setText(R.string.techmarch);
			techCost = resourceManager.getMarchTechTable(false)
					.get(nextLevel);
			break;

		case 6:
			techImg.setImageResource(R.drawable.tech_attack);
			techName.setText(R.string.techattack);
			techCost = resourceManager.getAttackTechTable(false).get(
					nextLevel);
			break;

		case 7:
			techImg.setImageResource(R.drawable.tech_guard);
			techName.setText(R.string.techguard);
			techCost = resourceManager.getGuardTechTable(false).get(
					nextLevel);
			break;

		case 8:
			techImg.setImageResource(R.drawable.tech_defence);
			techName.setText(R.string.techdefence);
			techCost = resourceManager.getDefenceTechTable(false).get(
					nextLevel);
			break;

		case 9:
			techImg.setImageResource(R.drawable.tech_mintage);
			techName.setText(R.string.techmintage);
			techCost = resourceManager.getMintageTechTable(false).get(
					nextLevel);
			break;

		// An unknown kind leaves techCost null, which the copper check below would dereference.
		default:
			break;
		}
		techcurLevel.setText(formatInt(level));
		technextLevel.setText(formatInt(nextLevel));

		ResourceGenerator resourceTemp = (ResourceGenerator) GameManager
				.getInstance().getTimerManager().get("generateres");
		ResourceCost costTemp = new ResourceCost();
		// Resources are snapshotted once, when the screen is built.
		resourceTemp.fillResources(costTemp);

		TextView temView = null;

		temView = (TextView) findViewById(R.id.resCoppercashneed);
		// Only copper decides affordability. Example: 500 on hand against a cost of 800 colors the
		// cost as lacking and sets canAfford to false.
		if (costTemp.copper < techCost.cost.copper) {
			canAfford = false;
			temView.setTextColor(getResources().getColor(R.color.ColorLack));
		}
		temView.setText(formatInt((int) techCost.cost.copper));

		// the academy building's level reduces the learning time
		CityData temData = gameManager.getCityData();
		int academyBuildingLevel = temData
				.findBuilding(KeyBuildings.type9BuildingId).y;
		AcademyLevel academyLevel = resourceManager
				.getAcademyLevelTable(false).get(academyBuildingLevel);

		float timeCount = techCost.cost.time;
		// speedBonus acts as a percentage cut. Example: 3600 s with a bonus of 20 gives 80 × 3600
		// / 100 = 2880 s, truncated to int for display.
		timeCount = (100 - academyLevel.speedBonus) * timeCount / 100;
		TimeSplit timeSplit = new TimeSplit(this,
				(int) timeCount);
		temView = (TextView) findViewById(R.id.TimerHourneed);
		temView.setText(twoDigit(timeSplit.hours));
		temView = (TextView) findViewById(R.id.TimerMinneed);
		temView.setText(twoDigit(timeSplit.minutes));
		temView = (TextView) findViewById(R.id.TimerSecneed);
		temView.setText(twoDigit(timeSplit.seconds));

		temView = (TextView) findViewById(R.id.resourceLackTip);
		Button button = (Button) findViewById(R.id.btn_techLearn);

		// When affordable, the tip is hidden, the label reads upgrade for a learned tech or learn
		// otherwise, and the click goes to GuideActionListener. When not, the button is hidden and
		// the tip colored.
		if (true == canAfford) {
			temView.setVisibility(View.GONE);
			if (level > 0) {
				button.setText(R.string.upgrade);
			} else {
				button.setText(R.string.learn);
			}
			button.setOnClickListener(new GuideActionListener(this));
		} else {
			temView.setTextColor(getResources().getColor(R.color.ColorLack));
			button.setVisibility(View.GONE);
		}

		// Stored even when hidden, so getGuideRect(17) would then measure a gone view.
		learnButton = button;
	}

	@Override
	public boolean handleMessage(Message msg) {

		boolean processed = false;

		switch (msg.what) {
		case 61442: {
			processed = true;
			int serverType = msg.arg1;
			switch (serverType) {
			// With what 61442, arg1 8 carries the BuildResponse handed to onTechResult; other arg1
			// values return false.
			case 8: {
				BuildResponse msgData = (BuildResponse) msg.obj;
				processed = onTechResult(msgData);
			}
				break;

			default:
				processed = false;
				break;
			}
		}
			break;

		case 61446: {
			processed = true;
			// checkNetTimeout's result replaces the true set just above.
			processed = checkNetTimeout();
		}
			break;
		}

		return processed;
	}

	/**
	 * On an OK result, deducts the full tech cost and queues a tech upgrade task from the server's
	 * task id and duration. It then tells the college guider and advances the guide. A failed
	 * result asks the dialog to retry; a null reply does nothing.
	 */
	public boolean onTechResult(BuildResponse msgData) {
		GuideDialog dialog = GuiderManager.getInstance().getGuider(
				"techUpGuider");
		dialog.hideNetDialog();
		
		if (msgData != null && ResultCode.OK == msgData.getResult()) {
			// Stops replies and ticks reaching this screen before state changes; finishGuide
			// repeats both calls.
			MessageSender.removeListener(this);
			taskScheduler.cancel("techupgrade");
			// Charges the whole next-level cost, not just the copper that was checked.
			releaseCost();
			UpgradeTask task = new UpgradeTask();
			CityData tempCityData = GameManager.getInstance().getCityData();

			task.taskId = msgData.getTaskId();
			task.cityId = tempCityData.id;
			task.upgradeType = UpgradeType.UPTYPE_TECH;
			task.targetId = currentTech;
			// The task records the current level, not nextLevel.
			task.level = level;
			// The same millisecond nanoTime clock that SpeedupGuider uses to compute time left on
			// tech tasks.
			task.startTime = (System.nanoTime()) / 1000000;
			task.duration = msgData.getDuration();
			task.state = 161;

			GameManager.getInstance().getSpeedupManager().addTask(task);

			MainActivity mainActivity = (MainActivity) ActivityHolder.activity;
			if (mainActivity != null) {
				mainActivity.postMessage(8, 168, 0, null, null);
			}

			// CollegeGuider.instance must be live when a tech is learned through this screen.
			CollegeGuider.instance.sendMessage(102, 0, 0, null);

			finishGuide();
			dialog.runGuideStep(dialog.getStepCounter() + 1);
		} else if (msgData != null) {
			dialog.retryStep(msgData.getResult().getNumber());
		}

		return true;
	}

	public String twoDigit(int i) {
		return i < 10 ? "0" + Integer.toString(i) : Integer.toString(i);
	}

	/**
	 * Deducts techCost.cost from the "generateres" generator, so techCost must have been set by
	 * initViews.
	 */
	public void releaseCost() {
		ResourceGenerator gen = (ResourceGenerator) GameManager.getInstance()
				.getTimerManager().get("generateres");
		gen.consume(techCost.cost);
	}

	/**
	 * For n == 17, returns the screen position and size of learnButton; for any other n it returns
	 * null.
	 */
	public ViewRect getGuideRect(int n) {
		ViewRect rect = null;

		int[] position = new int[2];
		Button tempButton = null;
		switch (n) {
		case 17: {
			rect = new ViewRect();
			tempButton = learnButton;
			tempButton.getLocationOnScreen(position);
			rect.width = tempButton.getWidth();
			rect.height = tempButton.getHeight();
			rect.x = position[0];
			rect.y = position[1];
		}
			break;

		default:
			break;
		}

		return rect;
	}

	/**
	 * Cancels "techupgrade", unregisters, closes the "techUpGuider" guide and finishes through the
	 * static instance, which must still be set.
	 */
	public void finishGuide() {
		GameManager.getInstance().getTimerManager().cancel("techupgrade");
		MessageSender.removeListener(this);
		GuiderManager.getInstance().closeGuider("techUpGuider");
		TechUpGuider.instance.finish();
		TechUpGuider.instance = null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 取得开始引导参数
		startParam = (GuideParam) getIntent().getSerializableExtra(
				"StartGuideParam");
		// Defaults to kind 0 when the extra is missing.
		techKind = getIntent().getIntExtra(keyTechId, 0);
		setContentView(R.layout.layout_academytech);

		instance = this;

		// techData must be set before initViews, which reads it.
		this.techData = gameManager.getTechList();
		initViews();

		MessageSender.addListener(this);

		CountdownTask timerTask = new CountdownTask(this);
		// Schedules under the key "techupgrade", the same key cancelled in onTechResult,
		// finishGuide and onKeyDown.
		taskScheduler.schedule("techupgrade", timerTask, 1000, 1000);

		ticker = new LocationPollThread(this);
		ticker.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back does what finishGuide does, except closing the guide dialog, and still passes
			// the key to the base class.
			MessageSender.removeListener(this);
			taskScheduler.cancel("techupgrade");
			setResult(RESULT_CANCELED, null);
			finish();
			instance = null;
			break;
		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}
	private LocationPollThread ticker = null;

}
