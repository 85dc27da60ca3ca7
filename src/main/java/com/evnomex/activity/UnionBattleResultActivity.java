/*
 * Shows the troop counts from one battle report in two columns of text views, one row per unit
 * type. onCreate reads the report id from the "reportid" intent extra, wires the help and close
 * buttons and then calls showArmyNums. showArmyNums looks up the mail with that id, takes its
 * player profile, and fills the columns from the profile's getHonor and getFame troop lists. Which
 * list lands in which column depends on whether the profile's getDiamonds value equals the
 * player's unionId.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.proto.Amount;
import com.evnomex.proto.PlayerProfile;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

public class UnionBattleResultActivity extends BaseActivity
{
	/**
	 * Stays 0 until onCreate reads the intent extra, which falls back to -1 when the extra is
	 * absent.
	 */
	private int reportId = 0;
	
	protected void showArmyNums()
	{
		GameManager game = GameManager.getInstance();
		PlayerProfile playInfo = game.getTitleInfo().getMail((long) reportId).content.getPlayerProfile();
		
		PlayerInfo player = game.getPlayerInfo();
		
		
		ImageView batresultimg = (ImageView)findViewById(R.id.iv_batresultimg);
		
		if(playInfo.getExperience() == player.unionId)
		{
			
		}
		// the player's own union is listed first
		if(playInfo.getDiamonds() == player.unionId)
		{
			// Matching branch: the getHonor troops fill the column-1 views.
			Amount ed = playInfo.getHonor(); 
			// Each entry overwrites the view for its unit type, so a type listed twice shows the
			// last count. Types other than the four tested leave their view with the layout's
			// default text.
			for(int i = 0; i < ed.getTroopsCount(); i++)
			{
				Troop ed1 = ed.getTroops(i);
				
				if(ed1.getType() == UnitType.ARCHER)
				{
					((TextView)findViewById(R.id.tv_arrowmannums1)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.CAVALRY)
				{
					((TextView)findViewById(R.id.tv_cavalrynums1)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.FOOTMAN)
				{
					((TextView)findViewById(R.id.tv_footmannums1)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.TANK)
				{
					((TextView)findViewById(R.id.tv_chariotnums1)).setText(Integer.toString(ed1.getCount()));
				}
			}
			
			// The getFame troops fill the column-2 views.
			Amount er = playInfo.getFame(); 
			for(int i = 0; i < er.getTroopsCount(); i++)
			{
				Troop ed1 = er.getTroops(i);
				
				if(ed1.getType() == UnitType.ARCHER)
				{
					((TextView)findViewById(R.id.tv_arrowmannums2)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.CAVALRY)
				{
					((TextView)findViewById(R.id.tv_cavalrynums2)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.FOOTMAN)
				{
					((TextView)findViewById(R.id.tv_footmannums2)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.TANK)
				{
					((TextView)findViewById(R.id.tv_chariotnums2)).setText(Integer.toString(ed1.getCount()));
				}
			}
		}
		else
		{
	
			// Non-matching branch swaps the columns. For example, with getDiamonds 7 and unionId
			// 9, the getFame archers go to tv_arrowmannums1, while with unionId 7 they would go to
			// tv_arrowmannums2.
			Amount er = playInfo.getFame(); 
			for(int i = 0; i < er.getTroopsCount(); i++)
			{
				Troop ed1 = er.getTroops(i);
				
				if(ed1.getType() == UnitType.ARCHER)
				{
					((TextView)findViewById(R.id.tv_arrowmannums1)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.CAVALRY)
				{
					((TextView)findViewById(R.id.tv_cavalrynums1)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.FOOTMAN)
				{
					((TextView)findViewById(R.id.tv_footmannums1)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.TANK)
				{
					((TextView)findViewById(R.id.tv_chariotnums1)).setText(Integer.toString(ed1.getCount()));
				}
			}
			
			// The getHonor troops fill the column-2 views here.
			Amount ed = playInfo.getHonor(); 
			for(int i = 0; i < ed.getTroopsCount(); i++)
			{
				Troop ed1 = ed.getTroops(i);
				
				if(ed1.getType() == UnitType.ARCHER)
				{
					((TextView)findViewById(R.id.tv_arrowmannums2)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.CAVALRY)
				{
					((TextView)findViewById(R.id.tv_cavalrynums2)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.FOOTMAN)
				{
					((TextView)findViewById(R.id.tv_footmannums2)).setText(Integer.toString(ed1.getCount()));
				}
				else if(ed1.getType() == UnitType.TANK)
				{
					((TextView)findViewById(R.id.tv_chariotnums2)).setText(Integer.toString(ed1.getCount()));
				}
			}
		}
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// finish() only schedules the close, so the return is what stops setContentView and the
		// view lookups from running when the app state is not ready.
		if (!AppState.ready)
		{
			finish();
			return;
		}
		setContentView(R.layout.layout_unionbattleresult);
		
		Intent intent = getIntent();
		reportId = intent.getIntExtra("reportid", -1);
		
		Button btnHelp = (Button) findViewById(R.id.btn_help);
        btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.battleResultHelp));
        
        Button btnClose = (Button) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new CloseClickListener3(this));
        // Must run after setContentView, because showArmyNums finds its text views in that layout.
        showArmyNums();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Sets result code 0 and then lets the default back handling in super close the
			// screen.
			setResult(0, null);
		}
		return super.onKeyDown(keyCode, event);
	}
}
