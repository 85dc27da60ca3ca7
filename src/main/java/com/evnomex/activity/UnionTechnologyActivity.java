/*
 * Lists the union's ten technologies or five battle arrays in one scrolling container, with
 * tabMode choosing which, and shows a live countdown for each item that has a running task. Only
 * players with union rank 2 or 3 get a per-row button, tagged with the item id and handled by
 * TechItemClickListener. onCreate builds the technology list, schedules a one-second repeating
 * CountdownTask named uniontechupgrade, registers with MessageSender and sends request 2042.
 * Server replies and a RESULT_OK from the learn screen rebuild the list that tabMode selects.
 * onDestroy cancels the timer and unregisters.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.TimeFormatter;
import com.evnomex.data.ConfigManager;
import com.evnomex.config.table.TechConfig;
import com.evnomex.config.table.TechLevelTable;
import com.evnomex.game.AppState;
import com.evnomex.game.BonusInfo;
import com.evnomex.game.BonusManager;
import com.evnomex.game.BuildTask;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.SlotInfo;
import com.evnomex.game.SlotManager;
import com.evnomex.game.UnionMemberInfo;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ListResultMessage;
import com.evnomex.proto.CityTasksResp;
import com.evnomex.proto.QueueType;
import com.evnomex.proto.ActionResult2;
import com.evnomex_8849.hszg.R;

public class UnionTechnologyActivity extends BaseActivity implements
		RefreshListener, MessageHandler {

	GameManager gameManager = GameManager.getInstance();
	private ConfigManager configManager = ConfigManager.getInstance();

	/**
	 * Target of requestRefresh, which posts a message with what = 4 to it.
	 */
	private UiHandler uiHandler = new UiHandler(this);

	private BonusManager techState = gameManager.getUnionTech().bonusManager;

	private SlotManager embattleState = gameManager.getUnionTech().slotManager;

	/**
	 * Queue of running tasks, queried by task type (1 technology, 2 battle array) and item id to
	 * choose each row's button and countdown.
	 */
	SpeedupManager buildQueue = gameManager.getSpeedupManager();

	// 选项卡
	Button techButton = null;

	Button embattleButton = null;

	// 1: technology tab, 2: battle array tab
	int tabMode = 1;

	/**
	 * Holds one inflated row per id, added at the id's position in the array;
	 * updateAllResidueTimes relies on this when it calls getChildAt(i).
	 */
	LinearLayout listContainer = null;

	ScrollView scrollView = null;

	int tmpCount = 0;

	int tmpIndex = 0;

	/**
	 * Technology types in row order; each value has a case in setTechIcon and getTechCsvPath.
	 */
	private int[] techIds = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };

	/**
	 * Battle-array indexes starting at 1, matching the cases of setBattleIcon.
	 */
	private int[] battleArrayIds = { 1, 2, 3, 4, 5 };

	/**
	 * Also used by the learn screen; a type outside 0–9 leaves both views unchanged.
	 */
	public static void setTechIcon(ImageView imgView, TextView nameText,
			int techType) {
		switch (techType) {
		case 0:
			imgView.setBackgroundResource(R.drawable.at_adv_lumber);
			nameText.setText(R.string.highLumber);
			break;
		case 1:
			imgView.setBackgroundResource(R.drawable.at_adv_excavation);
			nameText.setText(R.string.highDig);
			break;
		case 2:
			imgView.setBackgroundResource(R.drawable.at_adv_implantation);
			nameText.setText(R.string.highPlant);
			break;
		case 3:
			imgView.setBackgroundResource(R.drawable.at_adv_metallurgy);
			nameText.setText(R.string.highSmelt);
			break;
		case 4:
			imgView.setBackgroundResource(R.drawable.at_adv_traing);
			nameText.setText(R.string.highTrain);
			break;
		case 5:
			imgView.setBackgroundResource(R.drawable.at_guruojintang);
			nameText.setText(R.string.guruojintang);
			break;
		case 6:
			imgView.setBackgroundResource(R.drawable.at_gongqibubei);
			nameText.setText(R.string.gongjibubei);
			break;
		case 7:
			imgView.setBackgroundResource(R.drawable.at_kuaimajiabian);
			nameText.setText(R.string.kuaimajiabian);
			break;
		case 8:
			imgView.setBackgroundResource(R.drawable.at_miaoshouhuichun);
			nameText.setText(R.string.miaoshouhuichun);
			break;
		case 9:
			imgView.setBackgroundResource(R.drawable.at_baibuchuanyang);
			nameText.setText(R.string.baibuchuanyang);
			break;
		}
	}

	/**
	 * Remaining time is duration minus the milliseconds since startTime, converted to seconds.
	 * Example: startTime 10,000, now 40,000 and duration 90,000 give 90,000 − 30,000 = 60,000 ms,
	 * shown as 60 seconds. Time already used up shows 00:00:00; without a positive taskId the text
	 * is left unchanged.
	 */
	private void showResidueTime(TextView timeText, int type, int btnType) {
		BuildTask task = new BuildTask();
		this.buildQueue.queryTask(type, btnType, task);
		if (task.taskId > 0) {
			long serverTime = task.startTime;

			// 实时时间
			long realTime = (System.nanoTime() / 1000000);

			long timePassed = realTime - serverTime;

			long remainTime = task.duration - timePassed;

			// Integer division truncates: 59,999 ms becomes 59 s, and anything under 1000 ms falls
			// into the 00:00:00 branch.
			remainTime /= 1000;

			if (remainTime > 0) {
				timeText.setText(TimeFormatter.format(remainTime));
			} else {
				timeText.setText("00:00:00");
			}
		}
	}

	/**
	 * Rebuilds the current tab only for a non-null result with sub-error 0.
	 */
	private void refreshAfterDismiss(ActionResult2 result, int subErrCode) {
		if (null != result && (0 == subErrCode)) {
			if (1 == tabMode) {
				this.refreshTechList();
			} else if (2 == tabMode) {
				this.refreshEmbattleList();
			}
		}
	}

	/**
	 * Returns the level-table resource for a technology type, or null for a type outside 0–9.
	 */
	public static String getTechCsvPath(int techType) {
		String path = null;
		switch (techType) {
		case 0:
			path = "/TechAdvLumber.csv";
			break;
		case 1:
			path = "/TechAdvExcavation.csv";
			break;
		case 2:
			path = "/TechAdvImplantation.csv";
			break;
		case 3:
			path = "/TechAdvMetallurgy.csv";
			break;
		case 4:
			path = "/TechAdvTraining.csv";
			break;
		case 5:
			path = "/TechGuRuoJinTang.csv";
			break;
		case 6:
			path = "/TechGongQiBuBei.csv";
			break;
		case 7:
			path = "/TechKuaiMaJiaBian.csv";
			break;
		case 8:
			path = "/TechMiaoShouHuiChun.csv";
			break;
		case 9:
			path = "/TechBaiBuChuanYang.csv";
			break;
		}
		return path;
	}

	/**
	 * Rebuilds the technology tab from scratch. Each row shows the current level (count) and its
	 * increment, plus the next level's increment unless count has reached maxLevel from the tech
	 * table. The button shows learn at count 0, is hidden at the top level, and shows upgrade
	 * otherwise. It becomes speed, with a countdown, when a type-1 task is queued.
	 */
	final void refreshTechList() {
		this.listContainer.removeAllViews();
		LayoutInflater inflater_ = this.getLayoutInflater();
		for (int i = 0; i < techIds.length; ++i) {
			BonusInfo techItem = techState.getBonus(techIds[i]);

			View nItem = inflater_.inflate(R.layout.uniontech_item, null);

			ImageView techImg = (ImageView) nItem
					.findViewById(R.id.iv_techImage);
			TextView techName = (TextView) nItem.findViewById(R.id.tv_techItemName);

			setTechIcon(techImg, techName, techItem.type);

			TextView curLevelText = (TextView) nItem
					.findViewById(R.id.tv_techItemLevel);
			curLevelText.setText(Integer.toString(techItem.count));

			TextView curIncrementText = (TextView) nItem
					.findViewById(R.id.tv_techCurIncrement);

			String techPathCsv = getTechCsvPath(techItem.type);

			TechLevelTable t = this.configManager.getTechLevelTable(techPathCsv);

			int increment = 0;
			// Level 0 has no row to read, so an unlearned technology shows 0%.
			if (techItem.count > 0) {
				increment = t.get(techItem.count).increment;
			}

			curIncrementText.setText(formatPercent(increment));

			// Stays 0 when the tech table has no entry; then every count counts as the top level
			// and the next-level block is hidden.
			int highestLevel = 0;

			TechConfig ti = this.configManager.getTechTable(false).get(techItem.type);
			if (null != ti) {
				highestLevel = ti.maxLevel;
			}

			// With maxLevel 5, count 5 hides the next-level block while count 4 shows row 5's
			// increment.
			if (techItem.count >= highestLevel) {
				LinearLayout layout = (LinearLayout) nItem
						.findViewById(R.id.ll_nextLevelDesc);
				layout.setVisibility(View.GONE);
			} else {
				TextView nextIncrementText = (TextView) nItem
						.findViewById(R.id.tv_techNextincrement);
				nextIncrementText
						.setText(formatPercent(t.get(techItem.count + 1).increment));
			}

			PlayerInfo uid = this.gameManager.getPlayerInfo();

			Button learnUpgradeBtn = (Button) nItem
					.findViewById(R.id.btn_LearnUpgradeSpeed);
			LinearLayout residueViewLayout = (LinearLayout) nItem
					.findViewById(R.id.ll_residueTimeView);

			// only union ranks 2 and 3 may learn or upgrade
			if ((2 == uid.unionRank)
					|| (3 == uid.unionRank)) {
				// The tag carries the technology type for the shared click listener.
				learnUpgradeBtn.setTag(techItem.type);
				TechItemClickListener clickListener = new TechItemClickListener(
						this);
				learnUpgradeBtn.setOnClickListener(clickListener);

				BuildTask buildTask = new BuildTask();
				// task type 1: technology
				this.buildQueue.queryTask(1,
						techItem.type, buildTask);
				// taskId 0 means no running task, so the countdown area is hidden and the button
				// reflects the level; otherwise the button becomes a speed-up and shows the
				// remaining time.
				if (0 == buildTask.taskId) {
					residueViewLayout.setVisibility(View.GONE);

					// Checked before the top-level test, so count 0 shows learn even when maxLevel
					// is 0.
					if (0 == techItem.count) {
						learnUpgradeBtn
								.setBackgroundResource(R.drawable.btnpress_learn);
					} else if (techItem.count >= highestLevel) {
						learnUpgradeBtn.setVisibility(View.GONE);
					} else {
						learnUpgradeBtn
								.setBackgroundResource(R.drawable.btnpress_upgrade);
					}
				} else {
					learnUpgradeBtn
							.setBackgroundResource(R.drawable.btnpress_speed);
					TextView residueTimeText = (TextView) nItem
							.findViewById(R.id.tv_residueTime);
					showResidueTime(residueTimeText,
							1, techItem.type);
				}
			} else {
				learnUpgradeBtn.setVisibility(View.GONE);
				residueViewLayout.setVisibility(View.GONE);
			}

			// Inserting at index i keeps child positions equal to array positions.
			this.listContainer.addView(nItem, i);
		}
	}

	/**
	 * Also used by the learn screen; an index outside 1–5 leaves both views unchanged.
	 */
	public static void setBattleIcon(ImageView imgView, TextView nameText,
			int battleType) {
		switch (battleType) {
		case 1:
			imgView.setBackgroundResource(R.drawable.battle_arrows_light);
			nameText.setText(R.string.methodArrows);
			break;
		case 2:
			imgView.setBackgroundResource(R.drawable.battle_trigrams_light);
			nameText.setText(R.string.methodTrigrams);
			break;
		case 3:
			imgView.setBackgroundResource(R.drawable.battle_snake_light);
			nameText.setText(R.string.methodSnake);
			break;
		case 4:
			imgView.setBackgroundResource(R.drawable.battle_fish_light);
			nameText.setText(R.string.methodFish);
			break;
		case 5:
			imgView.setBackgroundResource(R.drawable.battle_cone_light);
			nameText.setText(R.string.methodCone);
			break;
		}
	}

	/**
	 * Built like refreshTechList, except that levels come from SlotInfo.state with 0–3 labels and
	 * the top level is fixed at state 3 instead of read from config. Running tasks are looked up
	 * as type 2 by slot index.
	 */
	final void refreshEmbattleList() {
		this.listContainer.removeAllViews();
		LayoutInflater inflater_ = this.getLayoutInflater();
		for (int i = 0; i < battleArrayIds.length; ++i) {
			// The slot is fetched by the id in battleArrayIds but shown and tagged by its own
			// index field.
			SlotInfo techItem = this.embattleState.getSlot(battleArrayIds[i]);

			View nItem = inflater_.inflate(R.layout.unionembattle_item, null);

			ImageView embattleImg = (ImageView) nItem
					.findViewById(R.id.iv_embattleImage);

			TextView embattleName = (TextView) nItem
					.findViewById(R.id.tv_embattleName);

			setBattleIcon(embattleImg, embattleName, techItem.index);

			TextView levelText = (TextView) nItem
					.findViewById(R.id.tv_embattleLevel);

			switch (techItem.state) {
			case 0:
				levelText.setText(R.string.unlearn);
				break;
			case 1:
				levelText.setText(R.string.primary);
				break;
			case 2:
				levelText.setText(R.string.skillful);
				break;
			case 3:
				levelText.setText(R.string.master);
				break;
			}

			TextView descText = (TextView) nItem
					.findViewById(R.id.tv_embattleDesc);
			descText.setText(this.configManager.getEmbattleTable(false)
					.get(techItem.index).description);

			PlayerInfo uid = this.gameManager.getPlayerInfo();
			Button learnUpgradeBtn = (Button) nItem
					.findViewById(R.id.btn_LearnUpgradeSpeed);
			LinearLayout residueViewLayout = (LinearLayout) nItem
					.findViewById(R.id.ll_residueTimeView);
			if ((2 == uid.unionRank)
					|| (3 == uid.unionRank)) {
				learnUpgradeBtn.setTag(techItem.index);
				TechItemClickListener clickListener = new TechItemClickListener(
						this);
				learnUpgradeBtn.setOnClickListener(clickListener);

				BuildTask buildTask = new BuildTask();
				// task type 2: battle array
				this.buildQueue
						.queryTask(2, techItem.index, buildTask);
				if (0 == buildTask.taskId) {
					residueViewLayout.setVisibility(View.GONE);

					if (0 == techItem.state) {
						learnUpgradeBtn
								.setBackgroundResource(R.drawable.btnpress_learn);
					} else if (3 == techItem.state) {
						learnUpgradeBtn.setVisibility(View.GONE);
					} else {
						learnUpgradeBtn
								.setBackgroundResource(R.drawable.btnpress_upgrade);
					}
				} else {
					learnUpgradeBtn
							.setBackgroundResource(R.drawable.btnpress_speed);
					TextView residueTimeText = (TextView) nItem
							.findViewById(R.id.tv_residueTime);
					showResidueTime(residueTimeText, 2,
							techItem.index);
				}
			} else {
				learnUpgradeBtn.setVisibility(View.GONE);
				residueViewLayout.setVisibility(View.GONE);
			}

			this.listContainer.addView(nItem, i);
		}
	}

	/**
	 * Updates only the countdown texts, without rebuilding rows. Row i of listContainer must
	 * belong to id i of the active tab's array. Both refresh methods keep this by inserting at
	 * index i; a different order would write countdowns into the wrong rows.
	 */
	final void updateAllResidueTimes() {
		if (1 == tabMode) {
			for (int i = 0; i < techIds.length; ++i) {
				BuildTask buildTask = new BuildTask();
				this.buildQueue.queryTask(1,
						techIds[i], buildTask);
				if (buildTask.taskId > 0) {
					View nItem = this.listContainer.getChildAt(i);
					TextView residueTimeText = (TextView) nItem
							.findViewById(R.id.tv_residueTime);
					showResidueTime(residueTimeText,
							1, techIds[i]);
				}
			}
		} else if (2 == tabMode) {
			for (int i = 0; i < battleArrayIds.length; ++i) {
				BuildTask buildTask = new BuildTask();
				this.buildQueue.queryTask(2,
						battleArrayIds[i], buildTask);
				if (buildTask.taskId > 0) {
					View nItem = this.listContainer.getChildAt(i);
					TextView residueTimeText = (TextView) nItem
							.findViewById(R.id.tv_residueTime);
					showResidueTime(residueTimeText,
							2, battleArrayIds[i]);
				}
			}
		}
	}

	/**
	 * For example, 15 becomes 15%.
	 */
	public String formatPercent(int increment) {
		String value = Integer.toString(increment) + "%";
		return value;
	}

	/**
	 * Marks the technology tab as selected by colour and background, matching tabMode's starting
	 * value of 1; both tab buttons share one TechTabClickListener.
	 */
	public void initViews() {
		TechTabClickListener tabListener = new TechTabClickListener(this);
		techButton = (Button) this.findViewById(R.id.btn_technology);
		techButton.setTextColor(0xffffae00);
		techButton.setBackgroundResource(R.drawable.tag_rank_f);
		techButton.setOnClickListener(tabListener);

		embattleButton = (Button) this.findViewById(R.id.btn_embattle);
		embattleButton.setOnClickListener(tabListener);

		this.scrollView = (ScrollView) this.findViewById(R.id.sv_unionTech);
		this.listContainer = (LinearLayout) this
				.findViewById(R.id.ll_unionTech);
	}

	/**
	 * Only kind 61442 is handled. Replies 2042 and 2043 go to their own handlers, which set the
	 * return value, and skip handleGameMessage. 2501 rebuilds the list after a dismissal and, like
	 * any other arg1, is also passed to handleGameMessage with false returned.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean bResult = false;
		switch (msg.what) {
		case 61442:
			if (2042 == msg.arg1) {
				bResult = this.onUpgradeResult((CityTasksResp) msg.obj, msg.arg2);
			} else if (2043 == msg.arg1) {
				bResult = this.onEmbattleResult((ListResultMessage) msg.obj, msg.arg2);
			} else {
				if (2501 == msg.arg1) {
					this.refreshAfterDismiss((ActionResult2) msg.obj, msg.arg2);
				}

				handleGameMessage(msg);
			}
			break;
		}
		return bResult;
	}

	/**
	 * Rebuilds the active tab when a non-null reply with sub-error 0 is for the Q_UPGRADE queue;
	 * it always returns false, so handleMessage reports the message as not consumed.
	 */
	protected boolean onUpgradeResult(CityTasksResp result, int subErrCode) {
		if (null != result && (0 == subErrCode)
				&& QueueType.Q_UPGRADE == result.getQueueType()) {
			if (1 == tabMode) {
				this.refreshTechList();
			} else if (2 == tabMode) {
				this.refreshEmbattleList();
			}
		}
		return false;
	}

	/**
	 * Rebuilds the active tab on a non-null reply with sub-error 0, and returns true in every
	 * case.
	 */
	protected boolean onEmbattleResult(ListResultMessage result, int subErrCode) {
		if ((null != result) && (0 == subErrCode)) {
			if (1 == tabMode) {
				this.refreshTechList();
			} else if (2 == tabMode) {
				this.refreshEmbattleList();
			}
		}
		return true;
	}

	@Override
	public void requestRefresh() {
		Message msg = uiHandler.obtainMessage();
		msg.what = 4;
		uiHandler.sendMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			if (1 == tabMode) {
				this.refreshTechList();
			} else if (2 == tabMode) {
				this.refreshEmbattleList();
			}

			GameManager.getInstance()
					.getTimerManager()
					.schedule("uniontechupgrade",
							new CountdownTask(this), 1000, 1000);
			break;
		case RESULT_CANCELED:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!AppState.ready) {
			finish();
			return;
		} else {
			this.setContentView(R.layout.layout_uniontechnology);
		}

		Button helpBtn = (Button) this.findViewById(R.id.btn_help);
		HelpClickListener4 helpListener = new HelpClickListener4(this, R.string.unionTechnologyHelp);
		helpBtn.setOnClickListener(helpListener);

		Button closeBtn = (Button) this.findViewById(R.id.btn_close);
		CloseClickListener3 closeListener = new CloseClickListener3(this);
		closeBtn.setOnClickListener(closeListener);

		this.initViews();

		this.refreshTechList();

		// The timer started here is cancelled by the same name in onDestroy.
		GameManager.getInstance()
				.getTimerManager()
				.schedule("uniontechupgrade",
						new CountdownTask(this), 1000, 1000);

		MessageSender.addListener(this);
		// Request 2042 with argument 1 is sent after registering, so its reply reaches
		// handleMessage and then onUpgradeResult.
		MessageSender.sendTypedRequest(
				2042, 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling by name stops the task scheduled under uniontechupgrade in onCreate or
		// onActivityResult.
		GameManager.getInstance().getTimerManager().cancel("uniontechupgrade");
		MessageSender.removeListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back removes the listener and reports RESULT_CANCELED before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MessageSender.removeListener(this);
			this.setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
