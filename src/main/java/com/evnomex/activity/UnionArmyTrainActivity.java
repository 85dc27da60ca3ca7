/*
 * Shows one soldier type's stats and per-unit costs and lets the player choose how many to train
 * for the union army, capped by what the resource store can pay for. onCreate reads the type index
 * from the launching intent. refreshView then loads that type's stats and cost rows, fills the
 * views, and wires the seek bar, count field and confirm button before the activity registers with
 * MessageSender. Replies to request 2012 arrive in handleMessage. On success, onTrainResult queues
 * the training in the SpeedupManager, takes pendingCost out of the resource store and finishes
 * with RESULT_OK. A 2501 dismissal reply or the back key unregisters the activity and finishes
 * with RESULT_CANCELED.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.util.TimeFormatter;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.SoldierStats;
import com.evnomex.game.AppState;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupItem;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

public class UnionArmyTrainActivity extends BaseActivity implements
		MessageHandler {

	private GameManager gameManager = GameManager.getInstance();
	private ConfigManager dataTables = ConfigManager.getInstance();
	
	/**
	 * Stats and cost rows for the current soldierType, both read from the config tables in
	 * refreshView. soldierCost must be set before calcMaxTrainNum divides by it.
	 */
	private SoldierStats soldierStats;
	ResourceCost soldierCost;
	/**
	 * Starts empty. Whatever it holds when a successful training reply arrives is subtracted from
	 * the resource store in onTrainResult.
	 */
	ResourceCost pendingCost = new ResourceCost();

	/**
	 * Intent extras key that carries the soldier type index: 0 footman, 1 cavalry, 2 archer, 3
	 * tank, following the switch in refreshView.
	 */
	private String trainTypeKey = "trainSoldierType";
	private int soldierType = 0;
	private long lastTime = 0;
	int formationIndex = 0;
	/**
	 * Largest count the current stocks can pay for. It bounds both the seek bar and the text
	 * watcher on the count field.
	 */
	private int maxTrainNum = 0;

	UnitType soldierKind = UnitType.FOOTMAN;		

	private TextView woodNeedText = null;
	private TextView grainNeedText = null;
	private TextView ironNeedText = null;
	private TextView stoneNeedText = null;
	private TextView copperNeedText = null;
	private TextView personNeedText = null;
	private TextView timeNeedText = null;

	EditText trainNumInput = null;

	SeekBar soldierSeekBar;
	boolean trainPending = false;

	/**
	 * Index 0 to 3 selects the unit kind, title, image and name. Any other value leaves
	 * soldierKind and those three views as they were, while the stats and cost rows are still
	 * looked up by the same index.
	 */
	private void refreshView() {

		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		ImageView ivSolderImg = (ImageView) findViewById(R.id.iv_soldierImg);
		TextView tvSolderName = (TextView) findViewById(R.id.tv_soldierName);

		switch (soldierType) {

		case 0:
			soldierKind = UnitType.FOOTMAN;
			tvTitle.setText(R.string.infantryTitle);
			ivSolderImg.setBackgroundResource(R.drawable.soldier_infantry);
			tvSolderName.setText(R.string.infantry);
			break;

		case 1:
			soldierKind = UnitType.CAVALRY;
			tvTitle.setText(R.string.cavalryTitle);
			ivSolderImg.setBackgroundResource(R.drawable.soldier_cavalry);
			tvSolderName.setText(R.string.cavalry);
			break;

		case 2:
			soldierKind = UnitType.ARCHER;
			tvTitle.setText(R.string.bowerTitle);
			ivSolderImg.setBackgroundResource(R.drawable.soldier_bower);
			tvSolderName.setText(R.string.bower);
			break;
		case 3:
			soldierKind = UnitType.TANK;
			tvTitle.setText(R.string.chariotTitle);
			ivSolderImg.setBackgroundResource(R.drawable.soldier_chariot);
			tvSolderName.setText(R.string.chariot);
			break;
		}
		// Both config tables are indexed by soldierType, so their row order must match the switch
		// above.
		soldierStats = dataTables.getSoldierStats(false).get(soldierType);
		soldierCost = dataTables.getSoldierCosts(false).get(soldierType);

		TextView textview = (TextView) findViewById(R.id.tv_lifeValue);
		textview.setText(Integer.toString(soldierStats.life));
		textview = (TextView) findViewById(R.id.tv_attackValue);
		textview.setText(Integer.toString(soldierStats.attack));
		textview = (TextView) findViewById(R.id.tv_defenseValue);
		textview.setText(Integer.toString(soldierStats.defense));
		textview = (TextView) findViewById(R.id.tv_scopeValue);
		textview.setText(Integer.toString(soldierStats.scope));
		textview = (TextView) findViewById(R.id.tv_speedValue);
		textview.setText(Integer.toString(soldierStats.speed));
		textview = (TextView) findViewById(R.id.tv_loadValue);
		textview.setText(Integer.toString(soldierStats.load));
		textview = (TextView) findViewById(R.id.tv_grainConsume);
		textview.setText(Integer.toString(soldierStats.foodConsume));

		woodNeedText = (TextView) findViewById(R.id.tv_resWoodneed);
		woodNeedText.setText(Integer.toString((int) soldierCost.wood));
		grainNeedText = (TextView) findViewById(R.id.tv_resGrainneed);
		grainNeedText.setText(Integer.toString((int) soldierCost.grain));
		ironNeedText = (TextView) findViewById(R.id.tv_resIronneed);
		ironNeedText.setText(Integer.toString((int) soldierCost.iron));
		stoneNeedText = (TextView) findViewById(R.id.tv_resStoneneed);
		stoneNeedText.setText(Integer.toString((int) soldierCost.stone));
		copperNeedText = (TextView) findViewById(R.id.tv_resCoppercashneed);
		copperNeedText.setText(Integer.toString((int) soldierCost.copper));
		personNeedText = (TextView) findViewById(R.id.tv_resPersonneed);
		personNeedText.setText(Integer.toString((int) soldierCost.population));
		timeNeedText = (TextView) findViewById(R.id.tv_timeNeed);
		timeNeedText.setText(TimeFormatter
				.format((long) soldierCost.time));

		soldierSeekBar = (SeekBar) findViewById(R.id.sb_soldierSeekBar);
		trainNumInput = (EditText) findViewById(R.id.et_trainSelNum);
		// The count field first copies the seek bar's current progress. The listener is attached
		// before setProgress(0), so a reset from a nonzero value is reported to it.
		trainNumInput
				.setText(Integer.toString(soldierSeekBar.getProgress()));
		UnionArmyTrainSeekListener armyTrainSeekListener = new UnionArmyTrainSeekListener(
				this);
		soldierSeekBar.setOnSeekBarChangeListener(armyTrainSeekListener);
		soldierSeekBar.setProgress(0);
		// The maximum is computed only after soldierCost is loaded above. It is set after the
		// progress reset, so the bar starts at 0 within the new range.
		maxTrainNum = calcMaxTrainNum();
		soldierSeekBar.setMax(maxTrainNum);

		// The watcher receives maxTrainNum by value at construction, so it must be created after
		// calcMaxTrainNum; a later change to the field would not reach it.
		UnionArmyTrainCountWatcher countWatcher = new UnionArmyTrainCountWatcher(
				this, trainNumInput, maxTrainNum);
		trainNumInput.addTextChangedListener(countWatcher);

		Button confirmBtn = (Button) findViewById(R.id.btn_trainConfirm);
		UnionArmyTrainConfirmListener trainConfirmListener = new UnionArmyTrainConfirmListener(this);
		confirmBtn.setOnClickListener(trainConfirmListener);

		TextView tvMaxNum = (TextView) findViewById(R.id.tv_trainMaxNum);
		tvMaxNum.setText(Integer.toString(maxTrainNum));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Without a ready app state the screen closes before any layout or listener is set up.
		if (!AppState.ready) {
			finish();
			return;
		}

		setContentView(R.layout.layout_unionarmytrain);

		Button btnHelp = (Button) findViewById(R.id.btn_help);
		HelpClickListener4 helpListener = new HelpClickListener4(this, R.string.unionArmyTrainHelp);
		btnHelp.setOnClickListener(helpListener);

		Button btnClose = (Button) findViewById(R.id.btn_close);
		CloseClickListener3 closeListener = new CloseClickListener3(this);
		btnClose.setOnClickListener(closeListener);

		// Bundle.getInt returns 0 for a missing key, which selects footman; the intent must still
		// carry an extras bundle.
		Bundle bundle = getIntent().getExtras();
		soldierType = bundle.getInt(trainTypeKey);
		refreshView();
		// This registration pairs with the removeListener calls on the back key, on dismissal and
		// on successful training.
		MessageSender.addListener(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back unregisters from MessageSender before finishing, so no further replies are routed
		// here, and the key is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// For a 61441 message with nonzero arg2 about request 2012, checkSendFailure decides
		// whether the message is consumed; otherwise it falls out to return false.
		case 61441:
			if (msg.arg2 != 0) {
				switch (msg.arg1) {
				case 2012:
					if (checkSendFailure()) {
						return true;
					}
					break;
				}
			}
			break;

		// A 2012 reply goes to onTrainResult and is consumed whatever onTrainResult returns. A
		// 2501 reply runs onDismissResult and then, like every other reply, the shared
		// handleGameMessage.
		case 61442:
			switch (msg.arg1) {
			case 2012:
				onTrainResult((ArmyReport) msg.obj);
				return true;
			case 2501:
				onDismissResult((ActionResult2) (msg.obj), msg.arg2);
				// falls through to the common handling
			default:
				handleGameMessage(msg);
				break;
			}
			break;

		// A 61446 message for request 2012 is consumed only when checkNetTimeout returns true.
		case 61446:
			if (msg.arg1 == 2012) {
				if (checkNetTimeout()) {
					return true;
				}
			}
			break;

		}

		return false;
	}

	/**
	 * Closes the screen only for a successful reply (result 0) whose change type is PC_DISMISS;
	 * any other dismissal reply is ignored here.
	 */
	private void onDismissResult(ActionResult2 msg, int result) {
		if (msg != null && result == 0) {
			if (msg.getChangeType() == PositionChangeType.PC_DISMISS) {
				MessageSender.removeListener(this);
				setResult(Activity.RESULT_CANCELED, null);
				finish();
			}
		}
	}

	private boolean onTrainResult(ArmyReport packet) {
		// The wait dialog is dismissed for every reply. A null packet then does nothing further
		// and returns false.
		dismissNetDialog();
		if (packet != null && ResultCode.OK == packet.getResult()) {
			SpeedupItem trainItem = new SpeedupItem();
			// Start time is in milliseconds on the System.nanoTime clock, the same clock
			// UnionArmyTrainListActivity.updateCountdowns reads for the remaining time. Mixing in
			// wall-clock time would skew that countdown.
			trainItem.startTime = System.nanoTime() / 1000000;
			trainItem.duration = packet.getDuration();
			trainItem.taskId = packet.getTaskId();
			// The training list screen finds this entry by typeId and shows target.count as the
			// number in training.
			trainItem.target.typeId = soldierType;
			trainItem.target.count = formationIndex;
			SpeedupManager trainQueue = gameManager.getSpeedupManager();
			trainQueue.addTraining(trainItem);
			// Resources are deducted only after the server confirms, so a failed order leaves the
			// store untouched.
			gameManager.getResourceStore().subtract(pendingCost);

			MessageSender.removeListener(this);
			setResult(Activity.RESULT_OK, null);
			finish();
			return true;
		} else if (packet != null) {
			// A non-OK reply shows the server's result code and leaves the screen open.
			showErrorByCode(packet.getResult().getNumber());
		}
		return false;
	}

	// calc max produce
	private int calcMaxTrainNum() {
		// Works on a copy of the stocks and returns the smallest whole number of units any single
		// resource can pay for. For example, wood 1000/50 = 20 and grain 300/20 = 15, with the
		// others higher, gives 15.
		ResourceCost stocks = new ResourceCost();
		gameManager.getResourceStore().copyTo(stocks);
		int maxCount = (int) (stocks.wood / soldierCost.wood);
		int counter = (int) (stocks.grain / soldierCost.grain);
		if (counter < maxCount) {
			maxCount = counter;
		}
		counter = (int) (stocks.iron / soldierCost.iron);
		if (counter < maxCount) {
			maxCount = counter;
		}
		counter = (int) (stocks.stone / soldierCost.stone);
		if (counter < maxCount) {
			maxCount = counter;
		}
		counter = (int) (stocks.copper / soldierCost.copper);
		if (counter < maxCount) {
			maxCount = counter;
		}
		counter = (int) (stocks.population / soldierCost.population);
		if (counter < maxCount) {
			maxCount = counter;
		}
		return maxCount;
	}
}
