/*
 * Fills a read-only screen for one battle array, chosen by the TypeId extra. Picture and name come
 * from fixed arrays at the clamped type, the grade from the level of the array the hero has
 * learned, and the description from the embattle table. No network listener is registered, and
 * leaving answers RESULT_CANCELED.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.ValueRow;
import com.evnomex.game.AppState;
import com.evnomex.game.ArrayInfo;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

/**
 * One battle array of the hero (the "TypeId" extra: arrows 1, trigrams 2, snake 3, fish 4, cone
 * 5): its picture, name, grade (beginner, skilled, master) and what it does (BattleArray.csv).
 * Arrays are learned and raised in the academy, so this screen only shows them.
 */
public class HerosubMethodActivity extends BaseActivity {

	private static final int[] IMAGES = { R.drawable.battle_arrows_light, R.drawable.battle_trigrams_light,
			R.drawable.battle_snake_light, R.drawable.battle_fish_light, R.drawable.battle_cone_light };

	private static final int[] NAMES = { R.string.methodArrows, R.string.methodTrigrams, R.string.methodSnake,
			R.string.methodFish, R.string.methodCone };

	private static final int[] GRADES = { R.string.beginnerLevel, R.string.skilledLevel, R.string.masterLevel };

	private String typeIdKey = "TypeId";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a ready session the screen closes before any layout is set, so no view lookup
		// runs.
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_herosubmethod);
		((Button) findViewById(R.id.btn_help)).setOnClickListener(new HelpClickListener4(this, R.string.herosubMethodHelp));
		((Button) findViewById(R.id.btn_close)).setOnClickListener(new CloseClickListener3(this));

		int type = getIntent().getExtras().getInt(typeIdKey);
		// Clamps the type into 1..5 before the zero-based index: type 3 gives min(3,5)=3,
		// max(1,3)=3, index 2 (snake); type 0 gives index 0 and type 9 gives index 4.
		int index = Math.max(1, Math.min(type, IMAGES.length)) - 1;
		((TextView) findViewById(R.id.tv_title)).setText(R.string.BattlearrayLabel);
		((ImageView) findViewById(R.id.methodImageicon)).setBackgroundResource(IMAGES[index]);
		((TextView) findViewById(R.id.methoditemname)).setText(NAMES[index]);
		// The lookup uses the raw type, not the clamped index.
		ArrayInfo array = GameManager.getInstance().getItemData().getBattleArray(type);
		// Only levels 1 to 3 set a grade (level 2 gives GRADES[1]); any other level, or no learned
		// array, leaves the layout's own status text.
		if (array != null && array.level >= 1 && array.level <= GRADES.length) {
			((TextView) findViewById(R.id.methoditemstatus)).setText(GRADES[array.level - 1]);
		}
		// With no table row for the type, the description keeps its layout text.
		ValueRow row = ConfigManager.getInstance().getEmbattleTable(false).get(type);
		if (row != null) {
			((TextView) findViewById(R.id.methoditemdesc)).setText(row.description);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back answers RESULT_CANCELED, and the event still reaches the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
