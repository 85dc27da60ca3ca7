/*
 * Lets the player choose how many soldiers of one type to train and sends the order. onCreate
 * reads the building id and troop type from the extras. setupViews then fills in stats and
 * per-unit costs and caps the seek bar at what current resources allow, after which the activity
 * registers for network messages. The seek bar and text field listeners drive updateCosts, and
 * BarracksTrainListener is attached to the confirm button. A successful reply with arg1 46 deducts
 * the cost, adds a training entry to the speedup manager, notifies the main activity and closes
 * with RESULT_OK.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BarracksLevel;
import com.evnomex.data.table.SoldierStats;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupItem;
import com.evnomex.gameguider.TimeSplit;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.UnitType;
import com.evnomex.timer.ResourceGenerator;

import com.evnomex_8849.hszg.R;

public class BarracksTrainActivity extends BaseActivity implements MessageHandler {
	
	private TextView woodText, grainText, ironText, stoneText, copperText, personText;
	private TextView hourText, minuteText,secondText;
	private ConfigManager gameData = ConfigManager.getInstance();
	/**
	 * Per-unit cost for soldierType, set in setupViews; getMaxTrainCount, updateCosts and
	 * buildTotalCost all need it first.
	 */
	private ResourceCost unitCost;
	private SoldierStats unitStats;
	/**
	 * Totals for the seek bar's current count, recomputed by updateCosts.
	 */
	private float woodCost,grainCost,ironCost,stoneCost,copperCost,personCost,trainTime; 
	long buildingId; // building id
	EditText countEdit;
	SeekBar countSeekBar;
	/**
	 * Index 0 to 3 into the soldier stats and cost tables, read from the extras.
	 */
	private int soldierType;
	UnitType soldierKind;
	/**
	 * Left at the last value getMaxTrainCount computed, before truncation; setupViews shows it as
	 * the max label.
	 */
	float maxTrainable;
	private String buildingIdKey = "buildingID";
	private String speedupTypeIndexKey = "speedupTypeIndex";
	GameManager gameService = GameManager.getInstance();
	private TimeSplit timeParts = new TimeSplit(this);
	private ResourceCost totalCost;
	/**
	 * Multiplied into the deducted cost and recorded as the batch size; it must hold the ordered
	 * count before the reply arrives.
	 */
	int trainCount = 0;

	/**
	 * Smallest stock-to-unit-cost ratio over the six resources, truncated. E.g. 1000 wood at 30
	 * gives 33.3 and 500 grain at 20 gives 25, so 25. With float division, a zero unit cost
	 * against a positive stock gives infinity, so that resource never sets the limit.
	 */
	public int getMaxTrainCount() {
		ResourceGenerator resGen = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost cost = new ResourceCost();
		resGen.fillResources(cost);
		
		maxTrainable = cost.wood / unitCost.wood;
		float tmp = cost.grain / unitCost.grain;
		maxTrainable = (maxTrainable < tmp) ? maxTrainable : tmp;
		tmp = cost.iron / unitCost.iron;
		maxTrainable = (maxTrainable < tmp) ? maxTrainable : tmp;
		tmp = cost.stone / unitCost.stone;
		maxTrainable = (maxTrainable < tmp) ? maxTrainable : tmp;
		tmp = cost.copper / unitCost.copper;
		maxTrainable = (maxTrainable < tmp) ? maxTrainable : tmp;
		tmp = cost.population / unitCost.population;
		maxTrainable = (maxTrainable < tmp) ? maxTrainable : tmp;
		return (int)maxTrainable;
	}

	/**
	 * Throws NumberFormatException on empty or non-numeric text.
	 */
	public int parseCount(String countTrain) {
		return Integer.parseInt(countTrain);
	}

	public String intToString(int value) {
		return Integer.toString(value);
	}

	/**
	 * With the seek bar flag, shows each per-unit cost times the progress, e.g. progress 12 at 30
	 * wood shows 360; that time is per-unit time times the count, with no barracks bonus. Without
	 * the flag, it shows one unit's cost and the bonus-reduced time.
	 */
	public void updateCosts(boolean usedSeekBar) {
		if (usedSeekBar) {
			woodCost = unitCost.wood * countSeekBar.getProgress();
			woodText.setText(intToString((int) woodCost));

			grainCost = unitCost.grain * countSeekBar.getProgress();
			grainText.setText(intToString((int) grainCost));
			
			ironCost = unitCost.iron * countSeekBar.getProgress();
			ironText.setText(intToString((int) ironCost));
			
			stoneCost = unitCost.stone * countSeekBar.getProgress();
			stoneText.setText(intToString((int) stoneCost));
			
			copperCost = unitCost.copper * countSeekBar.getProgress();
			copperText.setText(intToString((int) copperCost));
			
			personCost = unitCost.population * countSeekBar.getProgress();
			personText.setText(intToString((int) personCost));

			trainTime = unitCost.time * countSeekBar.getProgress();
			
			timeParts.setCount((int)trainTime);			
			hourText.setText(padTwoDigits(timeParts.hours));
			minuteText.setText(padTwoDigits(timeParts.minutes));
			secondText.setText(padTwoDigits(timeParts.seconds));
		}else{
			woodText.setText(intToString((int) unitCost.wood));
			grainText.setText(intToString((int) unitCost.grain));
			ironText.setText(intToString((int) unitCost.iron));
			stoneText.setText(intToString((int) unitCost.stone));
			copperText.setText(intToString((int) unitCost.copper));
			personText.setText(intToString((int) unitCost.population));
			
			int level = gameService.getCityData().findBuilding(buildingId).y;
			BarracksLevel buildingInfo = gameData.getBuildingInfos(false).get(level);
			// E.g. bonus 20 and per-unit time 50 give (100 - 20) * 50 / 100 = 40; the int cast
			// below drops any fraction.
			float actualCost = (100-buildingInfo.bonusPercent)*unitCost.time/100;
			TimeSplit ttclock = new TimeSplit(this,
					(int) actualCost);
			hourText.setText(padTwoDigits(ttclock.hours));
			minuteText.setText(padTwoDigits(ttclock.minutes));
			secondText.setText(padTwoDigits(ttclock.seconds));
		}
	}


	/**
	 * Reacts only to arg1 46: 61442 brings the reply, whose obj must be an ArmyReport; 61446, and
	 * 61441 with a non-zero arg2, go to checkNetTimeout and checkSendFailure.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean handled = false;
		switch (msg.what) {
		case 61442:
			if (46 == msg.arg1) {
				onTrainResult((ArmyReport)msg.obj);
				return true;
			}
			break;
		case 61446:
			if (46 == msg.arg1) {
				return checkNetTimeout();
			}
			break;
		case 61441:
			if ((46 == msg.arg1) && (0 != msg.arg2)) {
				return checkSendFailure();
			}
			break;
		}
		return handled;
	}

	/**
	 * Dismisses the wait dialog whatever the outcome. On OK it stops listening, deducts the total
	 * cost, records a training entry, posts to the main activity and closes with RESULT_OK. A
	 * non-OK report shows the error for its code, and a null report only closes the dialog.
	 * Returns true only on success.
	 */
	public boolean onTrainResult(ArmyReport report) {
		boolean handled = false;
		// close the wait dialog
		dismissNetDialog();
		// check report
		if ((null != report) && (ResultCode.OK == report.getResult())) {	
			MessageSender.removeListener(this);

			applyTotalCost();
			
			// add item to shop
			SpeedupItem item = new SpeedupItem();
			// The same nanoTime-in-milliseconds clock that BarracksActivity subtracts from, so the
			// countdown there starts at the full duration.
			item.startTime = System.nanoTime() / 1000000;
			item.duration = report.getDuration();
			item.state = 163;
			// BarracksActivity stores this id per slot and matches it against speedup replies.
			item.taskId = report.getTaskId();
			item.target.typeId = soldierType;
			item.target.count = trainCount;
			gameService
					.getSpeedupManager()
					.addTraining(
							item);
			// The post is skipped when no activity is held.
			MainActivity mainAct = (MainActivity) ActivityHolder.activity;
			if (mainAct != null) {
				mainAct.postMessage(8, 170, 0, null,
						null);
			}
			BarracksTrainActivity.this.setResult(Activity.RESULT_OK);
			BarracksTrainActivity.this.finish();
			handled = true;
		} else if (report != null) {
			// display train error
			showErrorByCode(report.getResult().getNumber());
		}
		return handled;
	}

	public String padTwoDigits(int i) {
		return i < 10 ? "0" + Integer.toString(i) : Integer.toString(i);
	}

	/**
	 * soldierType must be set first. It picks kind, icon and titles by type, loads stats and
	 * costs, binds the cost and timer views, and caps the seek bar. A type outside 0 to 3 leaves
	 * soldierKind, the icon and the names unset.
	 */
	public void setupViews() {
		TextView tv = (TextView) this.findViewById(R.id.tv_title);
		
		ImageView soldierImageIcon = (ImageView) this.findViewById(R.id.soldierImg);
		TextView soldierTypeName = (TextView) this.findViewById(R.id.soldierKindname);
		switch (soldierType) {
		case 0:
			soldierKind = UnitType.FOOTMAN;
			soldierImageIcon.setImageResource(R.drawable.soldier_infantry);
			soldierTypeName.setText(R.string.infantry);
			tv.setText(R.string.infantryTitle);
			break;
		case 1:
			soldierKind = UnitType.CAVALRY;
			soldierImageIcon.setImageResource(R.drawable.soldier_cavalry);
			soldierTypeName.setText(R.string.cavalry);
			tv.setText(R.string.cavalryTitle);
			break;
		case 2:
			soldierKind = UnitType.ARCHER;
			soldierImageIcon.setImageResource(R.drawable.soldier_bower);
			soldierTypeName.setText(R.string.bower);
			tv.setText(R.string.bowerTitle);
			break;
		case 3:
			soldierKind = UnitType.TANK;
			soldierImageIcon.setImageResource(R.drawable.soldier_chariot);
			soldierTypeName.setText(R.string.chariot);
			tv.setText(R.string.chariotTitle);
			break;
		}

		unitStats = gameData.getSoldierStats(false).get(soldierType);
		unitCost = gameData.getSoldierCosts(false).get(soldierType);

		TextView tv1 = (TextView) findViewById(R.id.lifeValue);
		tv1.setText(intToString(unitStats.life));
		tv1 = (TextView) findViewById(R.id.attackValue);
		tv1.setText(intToString(unitStats.attack));
		tv1 = (TextView) findViewById(R.id.defenseValue);
		tv1.setText(intToString(unitStats.defense));
		tv1 = (TextView) findViewById(R.id.scopeValue);
		tv1.setText(intToString(unitStats.scope));

		tv1 = (TextView) findViewById(R.id.speedValue);
		tv1.setText(intToString(unitStats.speed));
		tv1 = (TextView) findViewById(R.id.loadValue);
		tv1.setText(intToString(unitStats.load));

		tv1 = (TextView) findViewById(R.id.FoodConsumeValue);
		tv1.setText(intToString(unitStats.foodConsume));

		woodText = (TextView) this.findViewById(R.id.resWoodneed);
		grainText = (TextView) this.findViewById(R.id.resGrainneed);
		ironText = (TextView) this.findViewById(R.id.resIronneed);
		stoneText = (TextView) this.findViewById(R.id.resStoneneed);
		copperText = (TextView) this.findViewById(R.id.resCoppercashneed);
		personText = (TextView) this.findViewById(R.id.resPersonneed);

		hourText = (TextView) this.findViewById(R.id.TimerHourneed);
		minuteText = (TextView) this.findViewById(R.id.TimerMinneed);
		secondText = (TextView) this.findViewById(R.id.TimerSecneed);

		countEdit = (EditText) this.findViewById(R.id.soldierCount);
		countSeekBar = (SeekBar) this.findViewById(R.id.soldierSeekBar);
		CountSeekBarListener chs = new CountSeekBarListener(this);
		countSeekBar.setOnSeekBarChangeListener(chs);

		// set max
		countSeekBar.setProgress(0);
		countSeekBar.setMax(getMaxTrainCount());

		CountEditorListener myEditorListener = new CountEditorListener(this);
		countEdit.setOnEditorActionListener(myEditorListener);
		countEdit.setText(intToString(countSeekBar.getProgress()));

		Button trainConfirm = (Button) this.findViewById(R.id.trainConfirm);
		trainConfirm.setOnClickListener(new BarracksTrainListener(this));

		// Starts by showing a single unit's cost.
		updateCosts(false);

		TextView mtr = (TextView) this.findViewById(R.id.MaxTrainCount);
		mtr.setText(intToString((int) maxTrainable));
	}

	/**
	 * Each per-unit cost times trainCount goes into a new totalCost; e.g. 40 units at 15 iron
	 * gives 600 iron.
	 */
	public ResourceCost buildTotalCost() {
		totalCost = new ResourceCost();
		totalCost.copper = unitCost.copper * trainCount;
		totalCost.grain = unitCost.grain * trainCount;
		totalCost.grain = unitCost.grain * trainCount;
		totalCost.iron = unitCost.iron * trainCount;
		totalCost.population = unitCost.population * trainCount;
		totalCost.stone = unitCost.stone * trainCount;
		totalCost.time = unitCost.time * trainCount;
		totalCost.wood = unitCost.wood * trainCount;
		return totalCost;
	}

	/**
	 * Deducts from the same "generateres" generator that getMaxTrainCount reads its stock from.
	 */
	public void applyTotalCost() {
		ResourceGenerator resGen = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
		resGen.consume(buildTotalCost());
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// close if the game state is not loaded
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_barrackstrain);
		Button helpBtn = (Button) this.findViewById(R.id.btn_help);
		helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.barracksTrainHelp));

		Button closeBtn = (Button) this.findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseClickListener3(this));

		Intent intent = getIntent();
		Bundle b = intent.getExtras();
		// The extras must carry both the building id and the troop type.
		buildingId = b.getLong(buildingIdKey);
		soldierType = b.getInt(speedupTypeIndexKey);

		setupViews();

		// Removed again by onDestroy, by the back key, or earlier by a successful reply.
		MessageSender.addListener(this);
	}

	@Override
	protected void onDestroy() {
		MessageSender.removeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key unregisters the listener at once. setResult(0) is RESULT_CANCELED.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			setResult(0, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
