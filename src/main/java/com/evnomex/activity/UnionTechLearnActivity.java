/*
 * Shows the cost and level details for learning or upgrading one union technology or battle array,
 * and reacts to the server's reply. onCreate reads upgradeType (1 technology, 2 battle array) and
 * specificType from the intent extras. initViews then fills the screen from the union's
 * BonusManager or SlotManager and the config tables, and caches copperNeed and timeNeed for the
 * next level. The learn button gets a click listener only when the copper on hand covers that
 * cost. Replies arrive through handleMessage once onCreate has registered with MessageSender; a
 * successful learn or upgrade deducts copperNeed, queues a BuildTask in the speedup manager and
 * finishes with RESULT_OK.
 */
package com.evnomex.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.TimeFormatter;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.EmbattleLevelConfig;
import com.evnomex.config.table.TechConfig;
import com.evnomex.config.table.TechLevelConfig;
import com.evnomex.game.AppState;
import com.evnomex.game.BonusInfo;
import com.evnomex.game.BonusManager;
import com.evnomex.game.BuildTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.SlotInfo;
import com.evnomex.game.SlotManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.PositionChangeType;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.ArmyReport;
import com.evnomex_8849.hszg.R;

public class UnionTechLearnActivity extends BaseActivity implements MessageHandler {

	private GameManager gameManager = GameManager.getInstance();
	private ConfigManager configManager = ConfigManager.getInstance();

	/**
	 * Union technology levels, looked up by technology type; read by initViews when upgradeType is
	 * 1.
	 */
	private BonusManager techState = gameManager.getUnionTech().bonusManager;

	/**
	 * Union battle-array slots, looked up by index; read by initViews when upgradeType is 2.
	 */
	private SlotManager embattleState = gameManager.getUnionTech().slotManager;

	/**
	 * Set from the intent extra learnUpUpgradeType; 1 selects the technology branch of initViews,
	 * 2 the battle-array branch, and any other value leaves the screen unfilled.
	 */
	int upgradeType = -1;

	/**
	 * Technology type or battle-array index from learnSpecificType; it also becomes the targetId
	 * of the queued BuildTask.
	 */
	int specificType = -1;

	/**
	 * Copper price of the next level, cached by initViews so the result handlers subtract the same
	 * amount once the server confirms; it stays 0 if initViews found no matching item.
	 */
	private int copperNeed = 0;
	private long timeNeed = 0;

	/**
	 * Maps a battle-array state to its rank label, from 0 (unlearned) to 3 (master); any other
	 * value, such as 4 when a master slot's next level is shown, leaves the text as it was.
	 */
	private void setLevelText(TextView labelText, int level) {
		switch (level) {
		case 0:
			labelText.setText(R.string.unlearn);
			break;
		case 1:
			labelText.setText(R.string.primary);
			break;
		case 2:
			labelText.setText(R.string.skillful);
			break;
		case 3:
			labelText.setText(R.string.master);
			break;
		}
	}

	/**
	 * Closes with RESULT_CANCELED only for a non-null result with sub-error 0 whose change type is
	 * PC_DISMISS; the listener is removed first so no later reply reaches the finishing activity.
	 */
	private void onDismissResult(ActionResult2 result, int subErrCode) {
		if (null != result && 0 == subErrCode && PositionChangeType.PC_DISMISS == result.getChangeType()) {
			MessageSender.removeListener(this);
			setResult(RESULT_CANCELED, null);
			finish();
		}
	}

	/**
	 * Handles the reply routed here for arg1 2039. A failed non-null result shows its error code;
	 * a null result only closes the dialog and keeps the screen open. On success it deducts
	 * copperNeed locally, queues a type-2 task and returns RESULT_OK to the caller.
	 */
	private boolean handleLearnResult(ArmyReport result) {
		boolean nResult = false;
		dismissNetDialog();
		if (null == result || ResultCode.OK != result.getErrorCode()) {
			if (null != result) {
				this.showErrorByCode(result.getErrorCode().getNumber());
			}
		} else {
			nResult = true;
			ResourceCost costMarch = new ResourceCost();
			costMarch.copper = copperNeed;
			this.gameManager.getResourceStore().subtract(costMarch);
			BuildTask task = new BuildTask();
			// Milliseconds on the monotonic clock, e.g. 5,000,000,000 ns becomes 5000 ms;
			// showResidueTime measures elapsed time against this same clock.
			task.startTime = System.nanoTime() / 1000000;
			task.duration = result.getRemainTime();
			task.taskId = result.getTaskId();
			// task type 2: battle array
			task.type = 2;
			task.targetId = specificType;
			this.gameManager.getSpeedupManager().add(task);

			this.setResult(RESULT_OK, null);
			MessageSender.removeListener(this);
			this.finish();
		}
		return nResult;
	}

	/**
	 * Handles the reply routed here for arg1 2010, like handleLearnResult except that the queued
	 * task is type 1. RESULT_OK makes UnionTechnologyActivity rebuild its list and reschedule its
	 * countdown timer.
	 */
	private boolean handleUpgradeResult(ArmyReport result) {
		boolean nResult = false;
		dismissNetDialog();
		if (null == result || ResultCode.OK != result.getErrorCode()) {
			if (null != result) {
				this.showErrorByCode(result.getErrorCode().getNumber());
			}
		} else {
			nResult = true;
			ResourceCost costMarch = new ResourceCost();
			costMarch.copper = copperNeed;
			this.gameManager.getResourceStore().subtract(costMarch);
			BuildTask task = new BuildTask();
			task.startTime = System.nanoTime() / 1000000;
			task.duration = result.getRemainTime();
			task.taskId = result.getTaskId();
			// task type 1: technology
			task.type = 1;
			task.targetId = specificType;

			this.gameManager.getSpeedupManager().add(task);

			this.setResult(RESULT_OK, null);
			MessageSender.removeListener(this);
			this.finish();
		}
		return nResult;
	}

	/**
	 * The technology branch reads the row for count + 1 from that technology's own level table;
	 * the battle-array branch reads the row for state + 1 from the shared embattle level table. If
	 * copper is short, the amount turns to the lack colour and the button is hidden. Otherwise the
	 * shortage tip is hidden and the button gets its click listener.
	 */
	public void initViews() {
		TextView labelText = (TextView) this.findViewById(R.id.tv_title);

		ImageView imgView = (ImageView) this.findViewById(R.id.tv_techImg);
		TextView nameText = (TextView) this.findViewById(R.id.tv_techName);
		TextView curLevelText = (TextView) this
				.findViewById(R.id.tv_techcurLevel);
		TextView nextLevelText = (TextView) this
				.findViewById(R.id.tv_technextLevel);
		TextView copperText = (TextView) this.findViewById(R.id.tv_copperNeed);
		TextView timeText = (TextView) this.findViewById(R.id.tv_timeNeed);
		TextView descText = (TextView) this.findViewById(R.id.tv_techDesc);
		TextView tipText = (TextView) this
				.findViewById(R.id.tv_resourceLackTip);
		Button learnUpgradeBtn = (Button) this
				.findViewById(R.id.btn_techLearn);

		// Current resources are read into bs once and used only for the copper comparison below.
		ResourceCost bs = new ResourceCost();
		this.gameManager.getResourceStore().copyTo(bs);

		// 1: technology, 2: battle array
		if (1 == upgradeType) {
			labelText.setText(R.string.technology);

			BonusInfo techInfo = techState.getBonus(specificType);

			if (null != techInfo) {
				// A count above 0 means the technology is already learned, so the button text
				// changes from its layout default to upgrade.
				if (techInfo.count > 0) {
					learnUpgradeBtn.setText(R.string.upgrade);
				}

				UnionTechnologyActivity.setTechIcon(imgView, nameText,
						techInfo.type);
				curLevelText.setText(Integer.toString(techInfo.count));
				nextLevelText.setText(Integer.toString(techInfo.count + 1));

				TechConfig ti = this.configManager.getTechTable(false).get(
						techInfo.type);
				descText.setText(ti.description);

				String path = UnionTechnologyActivity
						.getTechCsvPath(techInfo.type);
				// Rows are keyed by target level: a technology at count 2 reads row 3 for its
				// copper and time cost.
				TechLevelConfig levelConfig = this.configManager.getTechLevelTable(path).get(
						techInfo.count + 1);
				copperNeed = (int) levelConfig.cost.copper;
				timeNeed = (long) levelConfig.cost.time;
				copperText.setText(Integer.toString(copperNeed));
				timeText.setText(TimeFormatter.format(timeNeed));

				if (levelConfig.cost.copper > bs.copper) {
					copperText.setTextColor(this.getResources().getColor(
							R.color.ColorLack));
					learnUpgradeBtn.setVisibility(View.INVISIBLE);
				} else {
					tipText.setVisibility(View.INVISIBLE);

					TechLearnClickListener clickListener = new TechLearnClickListener(
							this);
					learnUpgradeBtn.setOnClickListener(clickListener);
				}
			}
		} else if (2 == upgradeType) {
			labelText.setText(R.string.BattlearrayLabel);

			SlotInfo ckInfo = embattleState.getSlot(specificType);

			if (null != ckInfo) {
				// State 0 is unlearned; any higher state switches the button text to upgrade.
				if (ckInfo.state > 0) {
					learnUpgradeBtn.setText(R.string.upgrade);
				}

				UnionTechnologyActivity.setBattleIcon(imgView, nameText,
						ckInfo.index);
				setLevelText(curLevelText, ckInfo.state);
				setLevelText(nextLevelText, ckInfo.state + 1);

				descText.setText(ConfigManager.getInstance().getEmbattleTable(false)
						.get(ckInfo.index).description);

				// A slot in state 1 reads row 2 of this table for its cost.
				EmbattleLevelConfig levelConfig = this.configManager.getEmbattleLevelTable(false).get(
						ckInfo.state + 1);
				copperNeed = (int) levelConfig.cost.copper;
				timeNeed = (long) levelConfig.cost.time;
				copperText.setText(Integer.toString(copperNeed));
				timeText.setText(TimeFormatter.format(timeNeed));

				if (levelConfig.cost.copper > bs.copper) {
					copperText.setTextColor(this.getResources().getColor(
							R.color.ColorLack));
					learnUpgradeBtn.setVisibility(View.INVISIBLE);
				} else {
					tipText.setVisibility(View.INVISIBLE);

					TechLearnClickListener clickListener = new TechLearnClickListener(
							this);
					learnUpgradeBtn.setOnClickListener(clickListener);
				}
			}
		}
	}

	/**
	 * For kinds 61441 and 61446, only arg1 2010 or 2039 matter, and the check's result is
	 * returned; 61441 also needs a non-zero arg2. For 61442, replies 2010 and 2039 are consumed
	 * here and return true without reaching handleGameMessage. 2501 and any other arg1 go on to
	 * handleGameMessage and return false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean bResult = false;
		switch (msg.what) {
		case 61441:
			if (0 != msg.arg2) {
				if (2010 == msg.arg1 || 2039 == msg.arg1) {
					bResult = this.checkSendFailure();
				}
			}
			break;
		case 61446:
			if (2010 == msg.arg1 || 2039 == msg.arg1) {
				bResult = this.checkNetTimeout();
			}
			break;
		case 61442:
			if (2010 == msg.arg1) {
				this.handleUpgradeResult((ArmyReport) msg.obj);
				return true;
			} else if (2039 == msg.arg1) {
				this.handleLearnResult((ArmyReport) msg.obj);
				return true;
			} else if (2501 == msg.arg1) {
				// After the dismissal check the message still continues to handleGameMessage
				// below.
				this.onDismissResult((ActionResult2) msg.obj, msg.arg2);
			}

			handleGameMessage(msg);
			break;
		}
		return bResult;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When AppState.ready is false the activity closes before inflating its layout, so no
		// views or listener are set up.
		if (!AppState.ready) {
			finish();
			return;
		} else {
			this.setContentView(R.layout.layout_uniontechlearn);
		}

		Button helpBtn = (Button) this.findViewById(R.id.btn_help);
		HelpClickListener4 helpListener = new HelpClickListener4(this, R.string.unionTechLearnHelp);
		helpBtn.setOnClickListener(helpListener);

		Button closeBtn = (Button) this.findViewById(R.id.btn_close);
		CloseClickListener3 closeListener = new CloseClickListener3(this);
		closeBtn.setOnClickListener(closeListener);

		Bundle bundle = this.getIntent().getExtras();

		// A missing key makes getInt return 0, and an upgradeType of 0 matches neither branch of
		// initViews.
		upgradeType = bundle.getInt("learnUpUpgradeType");
		specificType = bundle.getInt("learnSpecificType");

		this.initViews();

		// Registration comes after the views are filled; the result handlers and the back key
		// remove it before finishing.
		MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back removes the listener and reports RESULT_CANCELED, which the caller's
		// onActivityResult ignores.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			this.setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
