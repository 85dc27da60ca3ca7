/*
 * Shows the details of one transcript gate in a read-only screen. The chapter and section come
 * from the launching intent and each defaults to 1. onCreate stops early unless AppState.ready,
 * then inflates the layout, wires the help and close buttons, stores chapter and section, and
 * calls showGateDetails. showGateDetails looks up the gate's MapCell in the transcript config and
 * copies its cost, produce, troop and building counts, attributes, tech levels and battle array
 * into the views. No network request is made, and Back closes the screen with RESULT_CANCELED.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.config.data.MapCell;
import com.evnomex.game.AppState;
import com.evnomex.game.ArrayInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.TextUtil;
import com.evnomex.game.ResearchList;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex_8849.hszg.R;

public class TranscriptDetectActivity extends BaseActivity {

	private int chapter = 1;
	private int section = 1;

	/**
	 * Maps a battle array type to its light icon: 1 gives arrows, 3 snake, 4 fish and 5 cone.
	 * Every other value, including 2 and 0, keeps the trigrams default, so type 2 and unknown
	 * types share that drawable.
	 */
	public int getBattleArrayIcon(int arrayType) {
		int result = R.drawable.battle_trigrams_light;
		switch (arrayType) {
		case (1):
			result = R.drawable.battle_arrows_light;
			break;
		case (3):
			result = R.drawable.battle_snake_light;
			break;
		case (4):
			result = R.drawable.battle_fish_light;
			break;
		case (5):
			result = R.drawable.battle_cone_light;
			break;
		}
		return result;
	}

	/**
	 * Reads the chapter and section fields, so onCreate must set them before calling this. If the
	 * config has no gate for that pair, no view is touched and the layout keeps its default
	 * contents.
	 */
	public void showGateDetails() {
		MapCell mapCell = ConfigManager.getInstance().getTranscriptConfig(false)
				.getGate(chapter, section);
		if (mapCell != null) {
			// 图标
			ImageView gateImage = (ImageView) findViewById(R.id.iv_gateImage);
			gateImage.setBackgroundResource(ColorUtils.getChapterImage(chapter));
			// 名称
			TextView gateName = (TextView) findViewById(R.id.tv_gateName);
			gateName.setText(mapCell.name);
			// 耗费
			String consume = getString(R.string.transcriptVigor) + " 1";
			String copperCoin = consume + "  " + getString(R.string.copperCoin) + " ";
			consume = copperCoin + mapCell.copperCost;
			TextView gateConsume = (TextView) findViewById(R.id.tv_gateConsume);
			gateConsume.setText(consume);

			TextView gateProduce = (TextView) findViewById(R.id.tv_gateProduce);
			ResearchList stats = GameManager.getInstance()
					.getResearchList();
			// First-clear produce is shown only when this gate is the exact chapter and section
			// stored in the research list. Any other gate shows the normal produce.
			if (chapter == stats.chapter && section == stats.section)
				gateProduce.setText(mapCell.firstProduce);
			else
				gateProduce.setText(mapCell.normalProduce);

			// 士兵数量
			TextView npcFootNum = (TextView) findViewById(R.id.tv_infantryNum);
			npcFootNum.setText(Integer.toString(mapCell.infantryNum));
			TextView npcCavalryNum = (TextView) findViewById(R.id.tv_cavalryNum);
			npcCavalryNum.setText(Integer.toString(mapCell.cavalryNum));
			TextView npcFlyNum = (TextView) findViewById(R.id.tv_bowerNum);
			npcFlyNum.setText(Integer.toString(mapCell.bowerNum));
			TextView npcChariotNum = (TextView) findViewById(R.id.tv_chariotNum);
			npcChariotNum.setText(Integer.toString(mapCell.chariotNum));
			// 建筑数量
			TextView npcCityGateNum = (TextView) findViewById(R.id.tv_towerNum);
			npcCityGateNum.setText(Integer.toString(mapCell.towerNum));
			TextView npcSpringTrapNum = (TextView) findViewById(R.id.tv_trapNum);
			npcSpringTrapNum.setText(Integer.toString(mapCell.trapNum));
			// 卒属性
			// 攻击
			TextView npcAttack = (TextView) findViewById(R.id.tv_npcAttack);
			npcAttack.setText(Integer.toString(mapCell.attack));
			// 防守
			TextView npcDefence = (TextView) findViewById(R.id.tv_npcDefense);
			npcDefence.setText(Integer.toString(mapCell.defense));
			// 速度
			TextView npcSpeed = (TextView) findViewById(R.id.tv_npcSpeed);
			npcSpeed.setText(Integer.toString(mapCell.speed));
			// 运气
			TextView npcLuck = (TextView) findViewById(R.id.tv_npcLuck);
			npcLuck.setText(Integer.toString(mapCell.luck));
			// 科技
			// 攻击
			TextView techAttack = (TextView) findViewById(R.id.tv_techAttackLevel);
			techAttack.setText(Integer.toString(mapCell.techAttackLevel));
			// 防守
			TextView techDefence = (TextView) findViewById(R.id.tv_techDefenceLevel);
			techDefence.setText(Integer.toString(mapCell.techDefenceLevel));
			// 行军
			TextView techMarch = (TextView) findViewById(R.id.tv_techMarchLevel);
			techMarch.setText(Integer.toString(mapCell.techMarchLevel));
			// 骑射
			TextView techMarsmanship = (TextView) findViewById(R.id.tv_techMarsmanshipLevel);
			techMarsmanship.setText(Integer.toString(mapCell.techMarsmanshipLevel));
			// 阵法
			ArrayInfo array = mapCell.battleArray;
			ImageView npcBattleArray = (ImageView) findViewById(R.id.iv_npcBattleArray);
			npcBattleArray.setBackgroundResource(getBattleArrayIcon(array.type));
			TextView npcBattleArrayName = (TextView) findViewById(R.id.tv_battleArrayName);
			npcBattleArrayName.setText(TextUtil.getBattleArrayName(array.type));
			TextView npcBattleArrayLevel = (TextView) findViewById(R.id.tv_battleArrayLevel);
			npcBattleArrayLevel.setText(TextUtil.getLevelName(array.level));

			// The icon, name and level were already set just above, so this branch only repeats
			// them. What matters is the else: when both type and level are 0, the three views are
			// hidden instead of showing the trigrams default. Type 0 with level 2 is still shown.
			if (array.type > 0 || array.level > 0) {
				npcBattleArray
						.setBackgroundResource(getBattleArrayIcon(array.type));
				npcBattleArrayName.setText(TextUtil.getBattleArrayName(array.type));
				npcBattleArrayLevel.setText(TextUtil.getLevelName(array.level));
			} else {
				// INVISIBLE keeps the views' layout space, so the surrounding views do not move.
				npcBattleArray.setVisibility(View.INVISIBLE);
				npcBattleArrayName.setVisibility(View.INVISIBLE);
				npcBattleArrayLevel.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When AppState.ready is false, the activity finishes before inflating a layout or reading
		// any config or game data.
		if (!AppState.ready) {
			finish();
			return;
		}
		this.setContentView(R.layout.layout_transcriptdetect);

		Button btnHelp = (Button) findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(new HelpClickListener4(this));

		Button btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new CloseClickListener3(
				this));

		// If the intent lacks these extras, the screen shows chapter 1, section 1.
		chapter = this.getIntent().getIntExtra("chapter", 1);
		section = this.getIntent().getIntExtra("section", 1);

		showGateDetails();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back sets RESULT_CANCELED and finishes, and the event is still passed on to
		// super.onKeyDown.
		case KeyEvent.KEYCODE_BACK: {
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		}
		}
		return super.onKeyDown(keyCode, event);
	}

}
