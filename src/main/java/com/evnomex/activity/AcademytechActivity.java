/*
 * Shows the next level of one technology, its copper cost and its learn time, and turns a
 * successful server reply into a tech upgrade task. The tech type arrives as the int extra
 * "speedupID". onCreate loads the player's tech list, then refreshUi picks the icon, name and cost
 * table for that type; the network listener is added only after that first draw. The learn time is
 * shortened by the academy speed bonus at the level of the building with id
 * KeyBuildings.type9BuildingId. A successful BuildResponse is queued with the speedup manager and
 * MainActivity is told, then the screen finishes with RESULT_OK.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.AcademyLevel;
import com.evnomex.config.table.TechLevelConfig;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AppState;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.BuildingInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.TechList;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.game.CityData;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BuildResponse;
import com.evnomex.proto.ResultCode;

import com.evnomex_8849.hszg.R;

public class AcademytechActivity extends BaseActivity implements MessageHandler {
	private TechList techData;
	/**
	 * The player's entry for techType, or null when the tech has not been learned.
	 */
	private BuildingInfo techState = null;
	private int curLevel,nextLevel;
	/**
	 * Cost row for nextLevel in the table chosen by techType. checkResources reads whatever row
	 * the last refreshUi left here.
	 */
	private TechLevelConfig levelConfig;
	/**
	 * Set to false only by refreshUi and reset to true only in checkResources.
	 */
	private boolean canLearn = true;
	private ConfigManager config = ConfigManager.getInstance();
	private GameManager gameData = GameManager.getInstance();
	private String speedupIdKey = "speedupID";
	/**
	 * Index into the tech info list and into the switch in refreshUi, whose cases cover 0 to 10.
	 */
	private int techType = 0;
	/**
	 * Copy of techType that is used as both the upgrade task's targetType and its targetId.
	 */
	int techKind;
	public String toText(int level){
		return Integer.toString(level);
	}
	
	public void refreshUi() {
		TextView levelText=(TextView)findViewById(R.id.tv_title);
		levelText.setText(R.string.techKindname);
		ImageView image = (ImageView)findViewById(R.id.techImg);
		TextView text = (TextView)findViewById(R.id.techName);
		levelText=(TextView)findViewById(R.id.techcurLevel);
		TextView addText=(TextView)findViewById(R.id.technextLevel);
		text = (TextView)findViewById(R.id.techDescription);
		int techMsgId = techType;
		text.setText(ConfigManager.getInstance().getTechInfoList(false).get(techMsgId).description);
		// A tech with no entry counts as level 0, so the row for level 1 is shown and the button
		// reads learn.
		techState = techData.getTech(techType);
		if (techState != null) {
			curLevel = techState.level;
		}
		else
			curLevel = 0; //本人初始等级
		
		nextLevel = curLevel + 1;
		techKind = techType;
		
		// Each case sets an icon, a name and its own cost table, all read at nextLevel.
		switch (techType) {
		case 0:
			image.setImageResource(R.drawable.tech_lumber);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techlumber);
			levelConfig = config.getLumberTechTable(false).get(nextLevel);
			break;
		case 1:
			image.setImageResource(R.drawable.tech_smelt);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techsmelt);
			levelConfig = config.getSmeltTechTable(false).get(nextLevel);
			break;
		case 2:
			image.setImageResource(R.drawable.tech_dig);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techdig);
			levelConfig = config.getDigTechTable(false).get(nextLevel);
			break;
		case 3:
			image.setImageResource(R.drawable.tech_plant);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techplant);
			levelConfig = config.getPlantTechTable(false).get(nextLevel);
			break;
		case 4:
			image.setImageResource(R.drawable.tech_detect);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techdetect);
			levelConfig = config.getDetectTechTable(false).get(nextLevel);
			break;
		case 5:
			image.setImageResource(R.drawable.tech_march);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techmarch);
			levelConfig = config.getMarchTechTable(false).get(nextLevel);
			break;
		case 6:
			image.setImageResource(R.drawable.tech_attack);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techattack);
			levelConfig = config.getAttackTechTable(false).get(nextLevel);
			break;
		case 7:
			image.setImageResource(R.drawable.tech_guard);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techguard);
			levelConfig = config.getGuardTechTable(false).get(nextLevel);
			break;
		case 8:
			image.setImageResource(R.drawable.tech_defence);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techdefence);
			levelConfig = config.getDefenceTechTable(false).get(nextLevel);
			break;
		case 9:
			image.setImageResource(R.drawable.tech_mintage);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techmintage);
			levelConfig = config.getMintageTechTable(false).get(nextLevel);
			break;
		case 10:
			image.setImageResource(R.drawable.tech_marksmanship);
			text = (TextView)findViewById(R.id.techName);
			text.setText(R.string.techmarksmanship);
			levelConfig = config.getMarksmanshipTechTable(false).get(nextLevel);
		}
		
		levelText.setText(toText(curLevel));
		addText.setText(toText(nextLevel));
		ResourceGenerator resGen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost curRes = new ResourceCost();
		resGen.fillResources(curRes);
		TextView resourceText=(TextView)findViewById(R.id.resCoppercashneed);
		// Copper is the only resource compared, and the amount is shown cast to int.
		if (curRes.copper < levelConfig.cost.copper) {
			canLearn = false;
			resourceText.setTextColor(getResources().getColor(R.color.ColorLack));
		}
		resourceText.setText(toText((int)levelConfig.cost.copper));
		// The learn time uses the academy level table, indexed by this building's y level.
		int cashLevel = gameData.getCityData().findBuilding(KeyBuildings.type9BuildingId).y;
		AcademyLevel bi = config.getAcademyLevelTable(false).get(cashLevel);
		float temptime = levelConfig.cost.time;
		// A base time of 600 with a speedBonus of 10 gives (100 - 10) * 600 / 100 = 540.
		float d_time=(100-bi.speedBonus) * temptime/100;
		TimeSplit timer = new TimeSplit(this,(int)d_time);

		TextView timeUnit = (TextView)findViewById(R.id.TimerHourneed);
		timeUnit.setText(padTwoDigits(timer.hours));
		timeUnit = (TextView)findViewById(R.id.TimerMinneed);
		timeUnit.setText(padTwoDigits(timer.minutes));
		timeUnit = (TextView)findViewById(R.id.TimerSecneed);
		timeUnit.setText(padTwoDigits(timer.seconds));
		TextView resourceLackTip=(TextView)findViewById(R.id.resourceLackTip);
		Button confirmButton =(Button)findViewById(R.id.btn_techLearn);		
		if (canLearn) {
			resourceLackTip.setVisibility(View.GONE);
			// Level 0 means a first-time learn, so the button reads learn; any higher level reads
			// upgrade.
			if (curLevel > 0) {
				confirmButton.setText(R.string.upgrade);
			}
			else {
				confirmButton.setText(R.string.learn);
			}
			confirmButton.setOnClickListener(new AcademyTechListener(this));				
		}
		else {
			// When copper is short, only the button is hidden; the tip's visibility is left as the
			// layout sets it.
			resourceLackTip.setTextColor(getResources().getColor(R.color.ColorLack));
			confirmButton.setVisibility(View.GONE);										
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// Same routing as the academy upgrade screen: only arg1 8 is handled, and 61442 carries
		// the BuildResponse.
		switch (msg.what) {
		case 61446: {
			if (8 == msg.arg1) {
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
				onLearnResult((BuildResponse) msg.obj);
				return true;
			}
			break;
		}
		default:
			break;
		}
		return false;
	}
	public boolean onLearnResult(BuildResponse response) {
		boolean result=false;
		// The dialog closes whatever the response is.
		dismissNetDialog();
		if (response != null && ResultCode.OK==response.getResult()) {
			MessageSender.removeListener(this);
			// onLearnStart is an empty hook, called before the task is queued.
			onLearnStart();
			UpgradeTask upgradeInfo = new UpgradeTask();
			final CityData city = GameManager.getInstance().getCityData();
			upgradeInfo.taskId = response.getTaskId();
			upgradeInfo.cityId = city.id;
			// 科技升级
			upgradeInfo.upgradeType = UpgradeType.UPTYPE_TECH;
			upgradeInfo.targetType = techKind; // 科技类型
			upgradeInfo.targetId = techKind; // the lists name and speed up a tech by it, as the battle arrays
			// The level before learning, which is 0 for a first-time learn.
			upgradeInfo.level = curLevel;
			// Milliseconds from the monotonic clock: 2,500,000,000 ns gives 2500.
			upgradeInfo.startTime = System.nanoTime() / 1000000L;
			upgradeInfo.duration = response.getDuration();
			upgradeInfo.state = 161;
			GameManager.getInstance().getSpeedupManager().addTask(upgradeInfo);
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
		} else if (response != null) {
			// An error code leaves the screen open and the listener registered; a null response
			// only closes the dialog.
			showErrorByCode(response.getResult().getNumber());
		}
		return result;
	}
	
	public String padTwoDigits(int level){
		if (level < 10) {
			return "0"+Integer.toString(level);
		}
		return Integer.toString(level);
	}
	
	public void onLearnStart(){
		
	}

	public boolean checkResources(){
		// Re-checks only copper, against the row cached by the last refreshUi, without reading the
		// tech list again.
		canLearn = true;
		ResourceGenerator resGen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost curRes = new ResourceCost();
		resGen.fillResources(curRes);
		if (curRes.copper < levelConfig.cost.copper) {
			canLearn = false;
		}
		return canLearn;
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
	}
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!AppState.ready)
		{
			finish();
			return;
		}
		setContentView(R.layout.layout_academytech);
		Button btn =(Button)findViewById(R.id.btn_help);
		btn.setOnClickListener(new HelpClickListener4(this, R.string.academyTechHelp));
		btn =(Button)findViewById(R.id.btn_close);
		btn.setOnClickListener(new CloseClickListener3(this));
		// techData must be set before refreshUi, which reads the tech's level from it.
		techData = gameData.getTechList();
		Bundle bu = getIntent().getExtras();
		techType = bu.getInt(speedupIdKey);
		refreshUi();
		MessageSender.addListener(this);
	}	
	
	@Override
 	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back removes the listener and finishes with RESULT_CANCELED; this screen schedules no
		// countdown to cancel.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
