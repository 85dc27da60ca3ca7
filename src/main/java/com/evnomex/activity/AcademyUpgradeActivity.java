/*
 * Shows the cost, time and speed bonus of raising one academy building by one level, and turns a
 * successful server build reply into an entry in the game's upgrade queue. onCreate reads the
 * building's current level from the city data. It looks up the next level's cost and the current
 * bonus in ConfigManager, scales the build time by the main building's reduction and draws the
 * screen. Each refreshUi compares held resources with the cost and shows the confirm button only
 * when none falls short. A successful BuildResponse becomes an UpgradeTask for the speedup manager
 * and a message to MainActivity, and the screen finishes with RESULT_OK.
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
import com.evnomex.data.config.AcademyLevel;
import com.evnomex.data.config.BuildingLevelConfig;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex.game.AppState;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.CityData;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.TreeNode;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BuildResponse;
import com.evnomex.proto.ResultCode;

import com.evnomex_8849.hszg.R;

/**
 * Upgrade screen for one academy building. The building id arrives as the long extra "buildingID".
 * The screen listens on MessageSender and runs the "academyupgrade" countdown, and both are
 * removed on success or on the back key; the listener also when the screen is destroyed.
 */
public class AcademyUpgradeActivity extends BaseActivity implements RefreshListener,MessageHandler {
	
	/**
	 * curLevel is read from the building's y field. nextLevel is always curLevel + 1 and selects
	 * the cost row.
	 */
	private int curLevel,nextLevel;
	
	private ConfigManager config = ConfigManager.getInstance();
	/**
	 * Cost row for nextLevel; its time field is the base build time used in onCreate.
	 */
	private ResourceCost needRes;
	/**
	 * Row for curLevel; only its speedBonus is shown.
	 */
	private AcademyLevel levelConfig;
	private boolean canUpgrade = true;
	/**
	 * Captured once from the wood text before any recoloring, so a row turned to the lack color
	 * can be set back.
	 */
	private ColorStateList resNormalColors;
	/**
	 * Build time after the main building's reduction, split into hours, minutes and seconds. It is
	 * created once in onCreate, and refreshUi only reads it.
	 */
	private TimeSplit timer;
	/**
	 * Highest academy level, from entry 9 of the building table. At this level the next-level
	 * bonus row is hidden.
	 */
	private int maxLevel = 0;
	
	
	GameManager gameData = GameManager.getInstance();
	private String buildingIdKey="buildingID";
	private TreeNode building;
	/**
	 * Taken from the building's width field and copied into the upgrade task as targetType.
	 */
	private int buildingType;
	private RefreshHandler handler = new RefreshHandler(this);
	TimerManager scheduler = GameManager.getInstance().getTimerManager();
	long buildingId;
	
	public String toText(int level){
		return Integer.toString(level);
	}
	
	public void refreshUi() {
		TextView LevelText=(TextView)findViewById(R.id.academyCurlevel);
		LevelText.setText(toText(curLevel));
		TextView addText = (TextView)findViewById(R.id.academyCurleveladd);
		addText.setText(toPercent(((AcademyLevel)levelConfig).speedBonus));	
		LinearLayout addLayout = (LinearLayout)findViewById(R.id.academyUpgrade5);
		addText = (TextView)findViewById(R.id.academyNextleveladd);
		// With maxLevel 10, level 9 shows the bonus of level 10, while level 10 hides the whole
		// next-level row.
		if (curLevel<=maxLevel-1) {	
			int nextLevel = curLevel+1;
			addText.setText(toPercent((config.getAcademyLevelTable(false).get(nextLevel)).speedBonus));
		}else {
			addLayout.setVisibility(View.GONE);
		}
		// Current stock comes from the "generateres" timer, which fills a fresh ResourceCost on
		// each redraw.
		ResourceGenerator resGen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost curRes = new ResourceCost();
		resGen.fillResources(curRes);
		TextView resourceText = (TextView)findViewById(R.id.resWoodneed);
		if (resNormalColors == null) {
			resNormalColors = resourceText.getTextColors();
		}
		// refreshUi runs every second and starts from true. One shortfall is enough to hide the
		// confirm button.
		canUpgrade = true;
		if (curRes.wood < needRes.wood) {
			canUpgrade = false;
			resourceText.setTextColor(getResources().getColor(R.color.ColorLack));
		} else {
			resourceText.setTextColor(resNormalColors);
		}
		// Each cost is cast to int for display.
		resourceText.setText(toText((int)needRes.wood));
		resourceText=(TextView)findViewById(R.id.resGrainneed);
		if (curRes.grain < needRes.grain) {
			canUpgrade = false;
			resourceText.setTextColor(getResources().getColor(R.color.ColorLack));
		} else {
			resourceText.setTextColor(resNormalColors);
		}
		resourceText.setText(toText((int)needRes.grain));
		resourceText=(TextView)findViewById(R.id.resIronneed);
		if (curRes.iron < needRes.iron) {
			canUpgrade = false;
			resourceText.setTextColor(getResources().getColor(R.color.ColorLack));
		} else {
			resourceText.setTextColor(resNormalColors);
		}
		resourceText.setText(toText((int)needRes.iron));
		resourceText=(TextView)findViewById(R.id.resStoneneed);
		if (curRes.stone < needRes.stone) {
			canUpgrade = false;
			resourceText.setTextColor(getResources().getColor(R.color.ColorLack));
		} else {
			resourceText.setTextColor(resNormalColors);
		}
		resourceText.setText(toText((int)needRes.stone));
		resourceText=(TextView)findViewById(R.id.resCoppercashneed);
		if (curRes.copper < needRes.copper) {
			canUpgrade = false;
			resourceText.setTextColor(getResources().getColor(R.color.ColorLack));
		} else {
			resourceText.setTextColor(resNormalColors);
		}
		resourceText.setText(toText((int)needRes.copper));
		resourceText=(TextView)findViewById(R.id.resPersonneed);
		if (curRes.population < needRes.population) {
			canUpgrade = false;
			resourceText.setTextColor(getResources().getColor(R.color.ColorLack));
		} else {
			resourceText.setTextColor(resNormalColors);
		}
		resourceText.setText(toText((int)needRes.population));
			
		TextView timeUnit = (TextView)findViewById(R.id.TimerHourneed);
		// Each unit is padded to two digits, so 1 h 5 min 30 s shows as 01, 05, 30.
		timeUnit.setText(padTwoDigits(timer.hours));
		timeUnit = (TextView)findViewById(R.id.TimerMinneed);
		timeUnit.setText(padTwoDigits(timer.minutes));
		timeUnit = (TextView)findViewById(R.id.TimerSecneed);
		timeUnit.setText(padTwoDigits(timer.seconds));
		TextView resourceLackTip=(TextView)findViewById(R.id.resourceLackTip);
		Button returnButton =(Button)findViewById(R.id.upgradeConfirm);		
		// A new click listener is attached on every redraw where resources suffice.
		if (canUpgrade == true) {	
			resourceLackTip.setVisibility(View.GONE);
			returnButton.setVisibility(View.VISIBLE);
			returnButton.setOnClickListener(new AcademyUpgradeClickListener(this));	
		}
		else{			
			resourceLackTip.setTextColor(getResources().getColor(R.color.ColorLack));
			resourceLackTip.setVisibility(View.VISIBLE);
			returnButton.setVisibility(View.GONE);										
		}
		
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// Only messages whose arg1 is 8 are handled. 61446 goes to the timeout check; 61441 goes
		// to the send-failure check only when arg2 is also non-zero; 61442 carries the
		// BuildResponse. Everything else returns false.
		switch (msg.what) {
		case 61446: {
			if (8 == msg.arg1)
			{
				return checkNetTimeout();
			}
		}
			break;
		case 61441: {
			if (0 != msg.arg2 && 8 == msg.arg1) {
				return checkSendFailure();
			}
		}
			break;
		case 61442: {
			if (8 == msg.arg1) {
				onServerResponse((BuildResponse) msg.obj);
				return true;
			}
			break;
		}
		default:
				break;
		}
		
		return false;
	}
	
	/**
	 * 服务器返回，数据更新
	 * @param response
	 * @return
	 */
	public boolean onServerResponse(BuildResponse response) {
		boolean result=false;
		// The waiting dialog is closed before the result is checked, so it goes away on success,
		// on an error code and on a null response alike.
		dismissNetDialog();
		if(response!=null && ResultCode.OK==response.getResult())
		{
			// Same cleanup as the back key, done before finish.
			MessageSender.removeListener(this);
			scheduler.cancel("academyupgrade");
			// Sets height to 1 on the building object last found in onCreate or checkResources.
			markBuildingUpgrading();
			// 增加到升级队列.
			UpgradeTask upgradeInfo = new UpgradeTask();
			upgradeInfo.taskId = response.getTaskId();
			final CityData currentCity = gameData.getCityData();
			upgradeInfo.cityId = currentCity.id;
			upgradeInfo.targetId = buildingId;
			upgradeInfo.upgradeType = UpgradeType.UPTYPE_BUILDING;
			// The task records the level before the upgrade, not nextLevel.
			upgradeInfo.level = curLevel;
			// Milliseconds from the monotonic nano clock, not wall-clock time: 5,000,000,000 ns
			// gives 5000.
			upgradeInfo.startTime = System.nanoTime() / 1000000L;
			upgradeInfo.duration = response.getDuration();
			upgradeInfo.state=161;
			upgradeInfo.targetType = buildingType;
			GameManager.getInstance().getSpeedupManager().addTask(upgradeInfo);
			// MainActivity is reached through the shared holder and is skipped when that is null.
			MainActivity mainActivity = (MainActivity)(ActivityHolder.activity);
			if (null != mainActivity) {
				mainActivity.postMessage(
						8,
						168,
						0, null, null);
			}
			setResult(Activity.RESULT_OK);
			finish();
			result = true;
		}
		else if (response != null)
		{
			// A non-OK result shows the error for its numeric code and keeps the screen and its
			// listener. A null response only closes the dialog and returns false.
			showErrorByCode(response.getResult().getNumber());
		}
		return result;
	}
	/**
	 * 整数补两位
	 * @param level
	 * @return
	 */
	public String padTwoDigits(int level){
		// Values below 10 get a leading zero: 7 gives "07", while 12 stays "12".
		if (level < 10) {
			return "0"+Integer.toString(level);
		}
		return Integer.toString(level);
	}
	
	public boolean checkResources(){
		// Unlike refreshUi, this re-reads the building from city data and reloads building,
		// curLevel, nextLevel and needRes before comparing. It touches no views.
		canUpgrade = true;
		building = gameData.getCityData().findBuilding(buildingId);
		curLevel = building.y;
		nextLevel = curLevel + 1;
		needRes = config.getAcademyUpgradeCosts(false).get(nextLevel);

		ResourceGenerator resGen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost curRes = new ResourceCost();
		resGen.fillResources(curRes);
		if (curRes.wood < needRes.wood) {
			canUpgrade = false;
		}
		if (curRes.grain < needRes.grain) {
			canUpgrade = false;
		}
		if (curRes.iron < needRes.iron) {
			canUpgrade = false;
		}
		if (curRes.stone < needRes.stone) {
			canUpgrade = false;
		}
		if (curRes.copper < needRes.copper) {
			canUpgrade = false;
		}
		if (curRes.population < needRes.population) {
			canUpgrade = false;
		}
		return canUpgrade;
		
	}
	public String toPercent(int level){
		return Integer.toString(level)+"%";
	}
	
	public void reloadView() {
		refreshUi();
	}
	public void markBuildingUpgrading(){
		building.height = 1;
	}
	@Override
	public void requestRefresh() {
		// Queues message 4 on handler instead of calling refreshUi directly on the caller's
		// thread.
		Message message;
		message = handler.obtainMessage();
		message.what = 4;
		handler.sendMessage(message);
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
	}
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When AppState.ready is false, the screen closes before any layout or game data is read.
		if(!AppState.ready)
		{
			finish();
			return;
		}
		setContentView(R.layout.layout_academyupgrade);
	
		Button btn =(Button)findViewById(R.id.btn_help);
		btn.setOnClickListener(new HelpClickListener4(this, R.string.academyUpgradeHelp));
		btn =(Button)findViewById(R.id.btn_close);
		btn.setOnClickListener(new AcademyCancelListener2(this));
		Bundle bu = getIntent().getExtras();
		buildingId = bu.getLong(buildingIdKey);
		// The same building object is later marked by markBuildingUpgrading.
		building = gameData.getCityData().findBuilding(buildingId);
		buildingType = building.width;
		curLevel = building.y;
		nextLevel = curLevel + 1;
		needRes = config.getAcademyUpgradeCosts(false).get(nextLevel);
		levelConfig = config.getAcademyLevelTable(false).get(curLevel);
		
		maxLevel = config.getBuildingTable(false).get(9).maxLevel; // 等级最大数
		// 城市等级
		int cityLevel = gameData.getCityData().findBuilding(KeyBuildings.mainBuildingId).y;
		
		BuildingLevelConfig bi = config.loadBuildingLevels(false).get(cityLevel);
		float temptime = needRes.time;
		// The time is cut by the main building's reducePercent: a base of 3600 with 20 gives (100
		// - 20) * 3600 / 100 = 2880, truncated to int for TimeSplit.
		float d_time=(100-bi.reducePercent) * temptime/100;
		timer = new TimeSplit(this,(int)d_time);
		// The first draw runs before the listener and the countdown are registered.
		refreshUi();
		MessageSender.addListener(this);
		final CountdownTask task = new CountdownTask(this);
		// Delay and period are both 1000, under the key that is cancelled on success and on back.
		scheduler.schedule("academyupgrade", task, 1000, 1000);
		
	}
	
	@Override
 	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back cleans up and finishes with RESULT_CANCELED, and the key is still passed to the
		// superclass. Other keys go only to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			scheduler.cancel("academyupgrade");
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
