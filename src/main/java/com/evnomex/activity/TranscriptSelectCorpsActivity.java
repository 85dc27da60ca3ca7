/*
 * Lets the player choose how many of four unit types to take into a transcript gate, within that
 * gate's food limit, and choose a battle array they own. initView loads the gate's MapCell, takes
 * totalFood from foodLimit, and reads each type's food cost from the soldier stats. It then caps
 * four seek bars and four input watchers by what that food can buy. foodStock keeps one entry per
 * type, ids 0 to 3, and each entry's amount counts as units. updateRemainingFood and
 * refreshSliders recompute the remaining food and the caps as the selection changes. The activity
 * registers with MessageSender after initView, and subtype-113 replies reach onTransportReply.
 */
package com.evnomex.activity;

import android.app.Activity;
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
import com.evnomex.config.data.MapCell;
import com.evnomex.data.table.SoldierStats;
import com.evnomex.game.AppState;
import com.evnomex.game.ArrayInfo;
import com.evnomex.game.CityInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.ResearchList;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BattleArray;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class TranscriptSelectCorpsActivity extends BaseActivity implements
		MessageHandler {

	int chapter = 1;
	int section = 1;
	ImageView bgImage;// 背景图片
	Inventory foodStock = new Inventory();// 口粮
	BattleArray battleArrayType = BattleArray.BA_NONE;
	boolean selectionChanged = false;

	private TextView haveFoodText;// 剩余口粮编辑框

	/**
	 * These arrays are parallel and indexed 0 to 3, in the order infantry, cavalry, bower and
	 * chariot. The entries of indices double as soldier-stats keys and as foodStock item ids.
	 */
	private final int[] descViewIds = { R.id.tv_footmanDesc,
			R.id.tv_cavalryDesc, R.id.tv_arrowmanDesc, R.id.tv_tankDesc, };
	private final int[] corpsNameIds = { R.string.infantry,
			R.string.cavalry, R.string.bower, R.string.chariot};
	final int[] editTextIds = { R.id.et_footmanselsum, R.id.et_cavalryselsum,
			R.id.et_arrowmanselsum, R.id.et_tankselsum, };

	final int[] seekBarIds = { R.id.sb_ftman, R.id.sb_cavalry, R.id.sb_arrow,
			R.id.sb_tank };
	final int[] indices = { 0, 1, 2, 3};

	/**
	 * Each 1 stays in place when the soldier stats lack that type. Any foodConsume loaded from
	 * stats must be non-zero, because initView and refreshSliders divide by these values.
	 */
	private int[] foodPerUnit = { 1, 1, 1, 1};// 每种单位的口粮消耗
	private DelayedTextAction corpsSliderA, corpsSliderB, corpsSliderC,
			corpsSliderD;
	/**
	 * The array is built from the four fields while they are still null, so it starts as four
	 * nulls. initView replaces each slot with a TranscriptCorpsInputWatcher, so refreshSliders
	 * must run only after initView.
	 */
	private DelayedTextAction[] textWatchers = { corpsSliderA, corpsSliderB,
			corpsSliderC, corpsSliderD };
	/**
	 * The per-type cap on units, shared by the seek bar and the input watcher for that type.
	 */
	private int[] maxCounts = { 0, 0, 0, 0 };

	/**
	 * 10000 is replaced by the gate's foodLimit in initView. remainingFood stays 0 until
	 * updateRemainingFood runs.
	 */
	private int totalFood = 10000;
	private int remainingFood = 0;

	/**
	 * 操作指令反馈
	 */
	private boolean onTransportReply(NetResponse typeResponse) {
		// Success needs a non-null response with ResultCode.OK. A non-null failure shows its error
		// and returns false. A null response only dismisses the dialog and returns false.
		boolean ret = false;

		dismissNetDialog();

		if (null != typeResponse
				&& ResultCode.OK == typeResponse.getResultCode()) {
			// 更新缓存
			GameManager manager = GameManager.getInstance();
			manager.sendSyncRequest();

			// 更新试炼点数
			ResearchList progress = GameManager.getInstance()
					.getResearchList();
			// One transcript point is spent for each successful submission. The decrement is
			// applied locally in addition to the sync request.
			progress.points--;
			AppState.currentTranscript = null;

			// 更新主界面ui, 动态注册消息通知，刷新主界面
			MainActivity mainAct = (MainActivity) ActivityHolder.activity;
			// The cast requires ActivityHolder.activity to be a MainActivity; otherwise it throws
			// ClassCastException.
			mainAct.postMessage(9, 4107, 0, null, null);

			// Unregisters before finishing, so no later network message reaches this activity. The
			// result is RESULT_CANCELED even on success.
			MessageSender.removeListener(this);
			setResult(Activity.RESULT_CANCELED, null);
			finish();
			ret = true;
		} else if (null != typeResponse) {
			showErrorByCode(typeResponse.getResultCode().getNumber());
		}

		return ret;
	}

	/**
	 * If the config has no gate for chapter and section, nothing below runs. haveFoodText and
	 * textWatchers then stay null, and updateRemainingFood and refreshSliders depend on them.
	 */
	protected void initView() {
		// 加载陈述信息
		MapCell mapCell = ConfigManager.getInstance().getTranscriptConfig(false)
				.getGate(chapter, section);
		if (mapCell != null) {
			totalFood = mapCell.foodLimit;

			// 初始化裸粮
			haveFoodText = (TextView) findViewById(R.id.tv_haveFood);
			haveFoodText.setText(getString(R.string.transcriptHaveFoodNum)
					+ totalFood);

			// 1.获取每种士兵的食物消耗量，并填写描述
			for (int i = 0; i < indices.length; i++) {
				SoldierStats sold = ConfigManager.getInstance()
						.getSoldierStats(false).get(indices[i]);
				if (null != sold)
					foodPerUnit[i] = sold.foodConsume;
				((TextView) findViewById(descViewIds[i])).setText(String
						.format(getString(R.string.transcriptConsumeFoodDesc),
								getString(corpsNameIds[i]), foodPerUnit[i]));
			}

			// 2.初始化滑动条
			TranscriptCorpsSeekBarListener seekBarLis = new TranscriptCorpsSeekBarListener(
					this);
			for (int i = 0; i < indices.length; i++) {
				// The starting cap is units the full budget buys plus units already in foodStock.
				// For example, foodLimit 1000 at cost 3 gives 1000/3 = 333. A type without an
				// entry gets a new zero-amount item, so later lookups find one.
				int num = totalFood / foodPerUnit[i];
				InventoryItem item = foodStock.getItemById(indices[i]);
				if (null == item) {
					maxCounts[i] = num;// 该兵种没有卒
					InventoryItem curItem = new InventoryItem();
					curItem.id = indices[i];
					foodStock.addItem(curItem);
				} else
					maxCounts[i] = num + item.amount;

				SeekBar seekBar = (SeekBar) findViewById(seekBarIds[i]);
				seekBar.setMax(maxCounts[i]);
				// One listener instance is shared by all four seek bars.
				seekBar.setOnSeekBarChangeListener(seekBarLis);
			}

			// 3.初始化编辑框+watcher
			for (int i = 0; i < editTextIds.length; i++) {
				EditText text = (EditText) findViewById(editTextIds[i]);
				// Each watcher receives its EditText, its starting cap and its index i, which
				// matches the foodStock id and the maxCounts slot.
				textWatchers[i] = new TranscriptCorpsInputWatcher(this, text,
						maxCounts[i], i);
				text.addTextChangedListener(textWatchers[i]);
			}

			// 4. 初始化阵法列表
			CityInfo cityData = GameManager.getInstance().getItemData();
			TranscriptFormationClickListener formationLis = new TranscriptFormationClickListener(
					this);
			ArrayList<ArrayInfo> arrays = cityData.battleArrays;
			ImageView baguaImage = (ImageView) findViewById(R.id.iv_bagua);
			ImageView yulinImage = (ImageView) findViewById(R.id.iv_yulin);
			ImageView changsheImage = (ImageView) findViewById(R.id.iv_changshe);
			ImageView shifengImage = (ImageView) findViewById(R.id.iv_shifeng);
			ImageView zhuixingImage = (ImageView) findViewById(R.id.iv_zhuixing);
			// Only arrays with level above 0 get a lit icon and the click listener. The
			// type-to-view mapping matches getBattleArrayIcon: 1 arrows, 2 trigrams, 3 snake, 4
			// fish, 5 cone. Arrays that are not owned keep their layout image and get no click
			// handler.
			if (arrays != null) {
				for (int i = 0; i < arrays.size(); i++) {
					ArrayInfo array = arrays.get(i);
					TextView levelText = null;
					if (2 == array.type) {
						if (array.level > 0) {
							baguaImage
									.setBackgroundResource(R.drawable.battle_trigrams_light);
							baguaImage.setOnClickListener(formationLis);
							levelText = (TextView) findViewById(R.id.tv_bagualevel);
						}
					} else if (3 == array.type) {
						if (array.level > 0) {
							changsheImage
									.setBackgroundResource(R.drawable.battle_snake_light);
							changsheImage.setOnClickListener(formationLis);
							levelText = (TextView) findViewById(R.id.tv_changshelevel);
						}
					} else if (1 == array.type) {
						if (array.level > 0) {
							shifengImage
									.setBackgroundResource(R.drawable.battle_arrows_light);
							shifengImage.setOnClickListener(formationLis);
							levelText = (TextView) findViewById(R.id.tv_shifenglevel);
						}
					} else if (4 == array.type) {
						if (array.level > 0) {
							yulinImage
									.setBackgroundResource(R.drawable.battle_fish_light);
							yulinImage.setOnClickListener(formationLis);
							levelText = (TextView) findViewById(R.id.tv_yulinlevel);
						}
					} else if (5 == array.type) {
						if (array.level > 0) {
							zhuixingImage
									.setBackgroundResource(R.drawable.battle_cone_light);
							zhuixingImage.setOnClickListener(formationLis);
							levelText = (TextView) findViewById(R.id.tv_zhuixinglevel);
						}
					}
					// Levels 1, 2 and 3 map to beginner, skilled and master. Any other level
					// leaves the text unchanged.
					switch (array.level) {
					case (1):
						levelText.setText(R.string.beginnerLevel);
						break;
					case (2):
						levelText.setText(R.string.skilledLevel);
						break;
					case (3):
						levelText.setText(R.string.masterLevel);
						break;
					}
				}
			}
			// 5.确定按钮
			Button btnViewUnits = (Button) this
					.findViewById(R.id.btn_selectok);
			btnViewUnits.setOnClickListener(new TranscriptCorpsSubmitClickListener(this));
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only subtype 113 is handled. A what of 61441 with a non-zero arg2 goes to
		// checkSendFailure, 61442 to onTransportReply and 61446 to checkNetTimeout. Everything
		// else returns false.
		int subType = msg.arg1;
		switch (msg.what) {
		case 61441:
			if (msg.arg2 != 0 && 113 == subType) {
				return checkSendFailure();
			}
			break;
		case 61442:
			if (113 == subType) {
				return onTransportReply((NetResponse) msg.obj);
			}
			break;
		case 61446:
			if (113 == subType) {
				return checkNetTimeout();
			}
			break;
		}
		return false;
	}

	/**
	 * Food in use is the sum of amount × cost over the four types, and missing entries add 0. For
	 * example, 100 infantry at cost 2 plus 50 cavalry at cost 5 uses 450, so a limit of 1000 shows
	 * 550. Run this before refreshSliders, which reads remainingFood.
	 */
	public void updateRemainingFood() {
		int usedFood = 0;
		for (int i = 0; i < indices.length; i++) {
			InventoryItem item = foodStock.getItemById(indices[i]);
			if (null != item)
				usedFood += item.amount * foodPerUnit[i];
		}
		remainingFood = (int) (totalFood - usedFood);
		haveFoodText.setText(getString(R.string.transcriptHaveFoodNum)
				+ remainingFood);// 更新剩余食物
	}

	/**
	 * Each type's new cap is what the remaining food buys plus what that type already holds, so a
	 * slider can always keep its current value. Continuing the example: with 550 left, infantry
	 * gets 550/2 + 100 = 375 and cavalry gets 550/5 + 50 = 160.
	 */
	public void refreshSliders() {
		for (int i = 0; i < indices.length; i++) {
			int num = remainingFood / foodPerUnit[i];
			InventoryItem item = foodStock.getItemById(indices[i]);
			if (null == item) {
				maxCounts[i] = num;// 该兵种没有卒
				InventoryItem curItem = new InventoryItem();
				curItem.id = indices[i];
				foodStock.addItem(curItem);
			} else
				maxCounts[i] = num + item.amount;

			SeekBar seekBar = (SeekBar) findViewById(seekBarIds[i]);
			seekBar.setMax(maxCounts[i]);
			// Needs the watchers that initView placed in textWatchers. Otherwise this slot is
			// still null.
			textWatchers[i].setMax(maxCounts[i]);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppState.ready) {
			finish();
			return;
		}
		// The layout must be set before initView, because initView looks up every view by id.
		this.setContentView(R.layout.layout_transcriptselectcorps);
		Button btnHelp = (Button) findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(new HelpClickListener4(
				this));

		Button btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new CloseClickListener3(
				this));

		chapter = getIntent().getIntExtra("chapter", 1);
		section = getIntent().getIntExtra("section", 1);

		initView();

		// Registered after the view is built. It is removed on a successful reply, on Back or in
		// onDestroy.
		MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back unregisters first, so a late reply is not processed after the screen is left. It
		// then finishes with RESULT_CANCELED.
		case KeyEvent.KEYCODE_BACK: {
			MessageSender.removeListener(this);
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		}
		}
		return super.onKeyDown(keyCode, event);
	}
}
