/*
 * Fills the fixed layout_battleresult views from the PlayerProfile of one mail in the getTitleInfo
 * store. onCreate reads the report id, wires the help and close buttons, then calls
 * updateResultViews once. That method puts one troop list in the "1" column of unit TextViews and
 * the other in the "2" column, choosing by whether getDiamonds equals the current player's id.
 * Resource amounts are shown as stored, negated or hidden, depending on which id pairs match. A
 * prestige value is also shown, with its sign set by getExperience.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

public class BattleResultActivity extends BaseActivity {
	/**
	 * Read with getIntExtra, -1 when absent, and widened to long for the mail lookup.
	 */
	private int reportId = 0;

	protected void updateResultViews() {
		// The mail for reportId must exist in getTitleInfo, because the chain has no null checks.
		com.evnomex.proto.PlayerProfile profile = com.evnomex.game.GameManager
				.getInstance().getTitleInfo().getMail((long) reportId).content.getPlayerProfile();
		com.evnomex.game.PlayerInfo myInfo = com.evnomex.game.GameManager
				.getInstance().getPlayerInfo();

		com.evnomex.proto.Amount amount;

		com.evnomex.proto.CityResultResp cityResult = profile.getTerrain();

		ImageView imgView = (ImageView) findViewById(R.id.iv_batresultimg);
		if (profile.getExperience() == myInfo.playerId)
		{
		}
		// 别人攻击我
		if (profile.getDiamonds() == myInfo.playerId) {
			// When getDiamonds is this player, getHonor fills the views ending in 1 and getFame
			// those ending in 2. Each Troop goes by its UnitType to one TextView. Other unit types
			// are ignored, a repeated type overwrites the earlier count, and a type that never
			// appears leaves the layout's default text.
			amount = profile.getHonor();
			for (int index = 0; index < amount.getTroopCount(); index++) {
				com.evnomex.proto.Troop troop = amount.getTroop(index);
				if (troop.getType() == com.evnomex.proto.UnitType.ARCHER) {
					TextView tv = (TextView) findViewById(R.id.tv_arrowmannums1);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.CAVALRY) {
					TextView tv = (TextView) findViewById(R.id.tv_cavalrynums1);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.FOOTMAN) {
					TextView tv = (TextView) findViewById(R.id.tv_footmannums1);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.TANK) {
					TextView tv = (TextView) findViewById(R.id.tv_chariotnums1);
					tv.setText(Integer.toString(troop.getCount()));
				}
			}

			amount = profile.getFame();
			for (int index = 0; index < amount.getTroopCount(); index++) {
				com.evnomex.proto.Troop troop = amount.getTroop(index);
				if (troop.getType() == com.evnomex.proto.UnitType.ARCHER) {
					TextView tv = (TextView) findViewById(R.id.tv_arrowmannums2);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.CAVALRY) {
					TextView tv = (TextView) findViewById(R.id.tv_cavalrynums2);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.FOOTMAN) {
					TextView tv = (TextView) findViewById(R.id.tv_footmannums2);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.TANK) {
					TextView tv = (TextView) findViewById(R.id.tv_chariotnums2);
					tv.setText(Integer.toString(troop.getCount()));
				}
			}
		} else// 我去攻击别人
		{
			// Same routing with the lists swapped: getFame fills the "1" views and getHonor the
			// "2" views.
			amount = profile.getFame();
			for (int index = 0; index < amount.getTroopCount(); index++) {
				com.evnomex.proto.Troop troop = amount.getTroop(index);
				if (troop.getType() == com.evnomex.proto.UnitType.ARCHER) {
					TextView tv = (TextView) findViewById(R.id.tv_arrowmannums1);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.CAVALRY) {
					TextView tv = (TextView) findViewById(R.id.tv_cavalrynums1);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.FOOTMAN) {
					TextView tv = (TextView) findViewById(R.id.tv_footmannums1);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.TANK) {
					TextView tv = (TextView) findViewById(R.id.tv_chariotnums1);
					tv.setText(Integer.toString(troop.getCount()));
				}
			}
			amount = profile.getHonor();
			for (int index = 0; index < amount.getTroopCount(); index++) {
				com.evnomex.proto.Troop troop = amount.getTroop(index);
				if (troop.getType() == com.evnomex.proto.UnitType.ARCHER) {
					TextView tv = (TextView) findViewById(R.id.tv_arrowmannums2);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.CAVALRY) {
					TextView tv = (TextView) findViewById(R.id.tv_cavalrynums2);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.FOOTMAN) {
					TextView tv = (TextView) findViewById(R.id.tv_footmannums2);
					tv.setText(Integer.toString(troop.getCount()));
				} else if (troop.getType() == com.evnomex.proto.UnitType.TANK) {
					TextView tv = (TextView) findViewById(R.id.tv_chariotnums2);
					tv.setText(Integer.toString(troop.getCount()));
				}
			}
		}

		// Amounts are shown as stored only when getExperience and getDiamonds both equal this
		// player's id. COPPER, FOOD, IRON, POPULATION, STONE and WOOD each go to their own
		// TextView; other types are skipped.
		if (profile.getExperience() == myInfo.playerId
				&& profile.getDiamonds() == myInfo.playerId)
		{
			for (int i = 0; i < cityResult.getResourceCount(); i++) {
				com.evnomex.proto.ResourceEntry resourceEntry = cityResult
						.getResource(i);
				if (com.evnomex.proto.ResourceType.COPPER == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_coppernums);
					tv.setText(Integer.toString(resourceEntry.getAmount()));
				} else if (com.evnomex.proto.ResourceType.FOOD == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_grainnums);
					tv.setText(Integer.toString(resourceEntry.getAmount()));
				} else if (com.evnomex.proto.ResourceType.IRON == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_ironnums);
					tv.setText(Integer.toString(resourceEntry.getAmount()));
				} else if (com.evnomex.proto.ResourceType.POPULATION == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_personnums);
					tv.setText(Integer.toString(resourceEntry.getAmount()));
				} else if (com.evnomex.proto.ResourceType.STONE == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_stonenums);
					tv.setText(Integer.toString(resourceEntry.getAmount()));
				} else if (com.evnomex.proto.ResourceType.WOOD == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_woodnums);
					tv.setText(Integer.toString(resourceEntry.getAmount()));
				}
			}
		} else if (profile.getStamina() == myInfo.playerId
				&& profile.getGold() == myInfo.playerId)
		{
			// Reached when getStamina and getGold both equal this player's id but the first pair
			// did not match. Each amount is negated, so 500 shows as "-500".
			for (int i = 0; i < cityResult.getResourceCount(); i++) {
				com.evnomex.proto.ResourceEntry resourceEntry = cityResult
						.getResource(i);
				if (com.evnomex.proto.ResourceType.COPPER == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_coppernums);
					tv.setText(Integer.toString(-resourceEntry.getAmount()));
				} else if (com.evnomex.proto.ResourceType.FOOD == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_grainnums);
					tv.setText(Integer.toString(-resourceEntry.getAmount()));
				} else if (com.evnomex.proto.ResourceType.IRON == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_ironnums);
					tv.setText(Integer.toString(-resourceEntry.getAmount()));
				} else if (com.evnomex.proto.ResourceType.POPULATION == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_personnums);
					tv.setText(Integer.toString(-resourceEntry.getAmount()));
				} else if (com.evnomex.proto.ResourceType.STONE == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_stonenums);
					tv.setText(Integer.toString(-resourceEntry.getAmount()));
				} else if (com.evnomex.proto.ResourceType.WOOD == resourceEntry
						.getType()) {
					TextView tv = (TextView) findViewById(R.id.tv_woodnums);
					tv.setText(Integer.toString(-resourceEntry.getAmount()));
				}
			}
		} else {
			// Neither id pair matched, so both resource rows are hidden; INVISIBLE keeps their
			// space in the layout.
			findViewById(R.id.ll_reschange2).setVisibility(View.INVISIBLE);
			findViewById(R.id.ll_reschange1).setVisibility(View.INVISIBLE);
		}

		// 声望值
		TextView tv = (TextView) findViewById(R.id.tv_prestige);
		// The prestige sign follows getExperience: positive when it is this player, negated
		// otherwise. getDiamonds picks the value: getVipLevel when it is this player, getRank
		// otherwise. For example, with neither id matching and getRank 20, the view shows "-20".
		if (profile.getExperience() == myInfo.playerId)
		{
			if (profile.getDiamonds() == myInfo.playerId)
				tv.setText(Integer.toString(profile.getVipLevel()));
			else
				tv.setText(Integer.toString(profile.getRank()));
		} else
		{
			if (profile.getDiamonds() == myInfo.playerId)
				tv.setText(Integer.toString(-profile.getVipLevel()));
			else
				tv.setText(Integer.toString(-profile.getRank()));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When AppState.ready is false the screen closes at once, before the layout is set.
		if (!com.evnomex.game.AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_battleresult);
		reportId = getIntent().getIntExtra("reportid", -1);
		Button button = (Button) findViewById(R.id.btn_help);
		button.setOnClickListener(new HelpClickListener4(this));

		button = (Button) findViewById(R.id.btn_close);
		button.setOnClickListener(new CloseClickListener3(this));

		// Runs after both listeners are wired, and only once per onCreate.
		updateResultViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only sets RESULT_CANCELED; closing is left to the default handling in
		// super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, null);			
		}
		return super.onKeyDown(keyCode, event);
	}
}
