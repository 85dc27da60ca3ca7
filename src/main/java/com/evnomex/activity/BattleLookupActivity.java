/*
 * Shows a line naming the other side of a battle-report mail, with buttons to open the report or
 * close. The mail is found by the "mailID" intent extra, and the report's getDiamonds value is
 * compared with the player id or union id to choose which report field supplies the name. While
 * open, the page is published in the static instance and in AppState.battleLookupShown, and
 * onDestroy clears both.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.TextUtil;
import com.evnomex.proto.AckPacket;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.MessageType;
import com.evnomex.proto.PlayerProfile;
import com.evnomex_8849.hszg.R;

public class BattleLookupActivity extends BaseActivity {

	/**
	 * Set in onCreate and cleared in onDestroy, so it is null when no lookup page is live.
	 */
	public static Activity instance;
	private long mailId = 0;
	PlayerProfile battleReport = null;
	MessageType battleType = MessageType.MT_UNKNOWN;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		if (!AppState.ready) {
			finish();
			return;
		}
		
		setContentView(R.layout.layout_battlelookup);
		instance = this;
		AppState.battleLookupShown = true;
		Intent intent = getIntent();
		mailId = intent.getLongExtra("mailID", 0);
		
		// The mail for this id must exist in the title info.
		AckPacket report = GameManager.getInstance().getTitleInfo().getMail(mailId).content;
		battleReport = report.getDetail();		

		TextView tv = (TextView) findViewById(R.id.tv_battleDes);
		if(report.getType() == MessageType.BATTLE_REPORT){
			battleType = MessageType.BATTLE_REPORT;
			String desc = getString(R.string.playerBattleLookupTip);
			long diamonds = battleReport.getDiamonds();
			String battle_player;
			// On a match the signature is used if non-empty, otherwise the target type's name plus
			// the reward's x and y; for example x 5 and y 120 give the name followed by "(5,120)".
			// With no match the nickname is used.
			if(GameManager.getInstance().getPlayerInfo().playerId == diamonds){//is self
				if(!battleReport.getSignature().equals("")){
					battle_player = String.format(desc, battleReport.getSignature());
				}else {
					int id = battleReport.getTargetType().getNumber();
					BuildItem buildItem = battleReport.getReward();
					String name = TextUtil.getTypeName(id);
					String level = buildItem.getX() + "";
					String personnel = buildItem.getY() + "";
					String defendTroop = "("+level+","+personnel+")";
					battle_player = String.format(desc, name + defendTroop );
				}							
			}else {
				battle_player = String.format(desc, battleReport.getNickname());
			}
			tv.setText(battle_player);			
		} else if (report.getType() == MessageType.ALLIANCE_BATTLE_REPORT){
			battleType = MessageType.ALLIANCE_BATTLE_REPORT;
			String desc = getString(R.string.unionBattleLookupTip);
			long diamonds = battleReport.getDiamonds();
			// Same choice against the union id, with the guild notice as the fallback; report
			// types other than these two leave the text unchanged.
			if(GameManager.getInstance().getUnionInfo().id == diamonds){
				String battle_union;
				if(!battleReport.getSignature().equals("")){
					battle_union = String.format(desc, battleReport.getSignature());
				}else{
					battle_union = String.format(desc, battleReport.getGuildNotice());
				}
				tv.setText(battle_union);
				
			}else {
				String battle_player = String.format(desc, battleReport.getNickname());
				tv.setText(battle_player);
			}					
		}
		
		Button btn = (Button) findViewById(R.id.btn_btllookup);
		btn.setOnClickListener(new BattleReportClickListener(this));
		
		btn = (Button) findViewById(R.id.btn_btllookupclose);
		btn.setOnClickListener(new CloseClickListener3(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared together with instance, so the flag and the static reference drop at the same
		// time.
		AppState.battleLookupShown = false;
		instance = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_CANCELED, null);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
