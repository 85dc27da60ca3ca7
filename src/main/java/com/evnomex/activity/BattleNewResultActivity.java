/*
 * Shows one battle report as a result screen whose rows are built at runtime. onCreate reads the
 * report id, forward flag and report type from the intent. If
 * platformLogin.instance.loginInProgress is set, it parses a PlayerProfile from the bundled
 * "battle.data" asset and shows only its kill total; otherwise it calls showResult. showResult
 * looks the mail up in one of three GameManager mail stores and sets won and isDefender by
 * comparing profile ids with the current player or union id. It then appends rows to resultLayout
 * in this order: kill total, a caption, resource rows from countRewardTypes and addRewardRows, a
 * colored HTML value line, and item names.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ActivityHolder;

import com.evnomex.platform.platformLogin;
import com.evnomex_8849.hszg.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class BattleNewResultActivity extends BaseActivity {
	/**
	 * Mail id from the "reportid" intent extra, 0 when absent; showResult uses it as the key into
	 * whichever mail store it picks.
	 */
	private long reportId = 0;
	com.evnomex.proto.PlayerProfile battleReport = null;
	/**
	 * When true, the getCostInfo mail store is used instead of getTitleInfo, unless reportType
	 * overrides it.
	 */
	private boolean isForward = false;
	private boolean won = false;
	private boolean isDefender = false; //是否守城
	private int reportType = 0;
	private LinearLayout bgLayout;
	private LinearLayout resultLayout;
	
	private void showResult()
	{		
		// Store precedence is getTitleInfo by default, getCostInfo when isForward, and getTimeInfo
		// when reportType is 19. The reportType test runs last, so isForward true with reportType
		// 19 still reads getTimeInfo. The mail must exist in that store, since m is dereferenced
		// without a check.
		com.evnomex.game.MailEntry m = com.evnomex.game.GameManager.getInstance().getTitleInfo().getMail(reportId);
		if( isForward )
			m = com.evnomex.game.GameManager.getInstance().getCostInfo().getMail(reportId);
		if( reportType == 19 )
			m = com.evnomex.game.GameManager.getInstance().getTimeInfo().getMail(reportId);
		com.evnomex.proto.AckPacket p = m.content;
		battleReport = p.getPlayerProfile();
		
		com.evnomex.data.config.ItemTable itemConfig;
		// For FC_PLAYER, won holds when getExperience equals this player's id, or equals the
		// packet's ownerId while that id is nonzero, so an unset ownerId of 0 never matches. For
		// any other faction, getExperience is compared with the union id.
		if( battleReport.getFaction() == com.evnomex.proto.OwnerType.FC_PLAYER )
		{
			if( battleReport.getExperience() == com.evnomex.game.GameManager.getInstance().getPlayerInfo().playerId || (battleReport.getExperience() == p.getOwnerId() && battleReport.getExperience() != 0) )
				won = true;
			else
				won = false;//真正失败
		}
		else//被攻击者是城池
		{
			if( battleReport.getExperience() == com.evnomex.game.GameManager.getInstance().getUnionInfo().id )
				won = true;
			else
				won = false;
		}
		
		if( won )
		{
			bgLayout.setBackgroundResource(R.drawable.bresult_suc_bg);
		}
		else
		{
			bgLayout.setBackgroundResource(R.drawable.bresult_fail_bg);
		}

		// isDefender uses the same two-way test on getDiamonds. It is only ever set to true here,
		// so it relies on the field's false default and on one call per onCreate.
		if( battleReport.getDiamonds() == com.evnomex.game.GameManager.getInstance().getPlayerInfo().playerId ||
			(p.getOwnerId() != 0 && p.getOwnerId() == battleReport.getDiamonds() ) )
			isDefender = true;
		
		com.evnomex.proto.Amount troops = null;
		
		//消灭敌军
		TextView tv = new TextView(this);
		tv.setTextSize( TypedValue.COMPLEX_UNIT_DIP , 18 );
		
		// A defender's kill total comes from getFame and an attacker's from getHonor.
		if( isDefender )
			troops = battleReport.getFame();
		else
			troops = battleReport.getHonor();
		int kill = 0;
		// Sums every troop entry's count, so entries of 30 and 12 give 42; an empty list gives 0.
		for( int i = 0; i < troops.getTroopCount(); i++ )
		{
			kill += troops.getTroop( i ).getCount();
		}
		tv.setText("\u6d88\u706d\u654c\u519b\uff1a" + kill );
		tv.setTextColor( 0xffffffff);
		resultLayout.addView(tv);

		tv = new TextView(this);
		tv.setTextSize( TypedValue.COMPLEX_UNIT_DIP , 18 );
		// The caption text is chosen by won, and it heads the resource rows added below.
		tv.setText( won?"\u83b7\u5f97":"\u635f\u5931");
		tv.setTextColor( 0xffff0000 );
		resultLayout.addView(tv);
		
		// Only positive FOOD, IRON, STONE and WOOD amounts are gathered; other resource types and
		// zero or negative entries are skipped.
		com.evnomex.game.ResourceCost resCost = new com.evnomex.game.ResourceCost();
		com.evnomex.proto.CityResultResp cityResult = battleReport.getTerrain();
		for (int i=0; i<cityResult.getResourceCount(); ++i) {
			com.evnomex.proto.ResourceEntry re = cityResult.getResource(i);
			int real = re.getAmount();
			if( real > 0 )
			{
				if( re.getType() == com.evnomex.proto.ResourceType.FOOD )
					resCost.addFood(real);
				else if( re.getType() == com.evnomex.proto.ResourceType.IRON )
					resCost.addIron(real);
				else if( re.getType() == com.evnomex.proto.ResourceType.STONE )
					resCost.addStone(real);
				else if( re.getType() == com.evnomex.proto.ResourceType.WOOD )
					resCost.addWood(real);
			}
		}
		// The type count is taken before addRewardRows runs, because that method zeroes resCost's
		// fields as it shows them.
		addRewardRows(resultLayout, resCost, countRewardTypes( resCost ),won );
		
		tv = new TextView(this);
		tv.setTextSize( TypedValue.COMPLEX_UNIT_DIP , 16 );
		// Builds a small HTML string: a red label, then the value in green when won and red
		// otherwise. Math.abs drops the sign, so a getRank of -15 shows as 15. Defenders see
		// getVipLevel instead of getRank.
		String str1 = "<font color = #ff0000>";
		str1 += "\u5a01\u671b\u503c\uff1a ";
		str1 += "</font>";
		String nums = "";
		if( isDefender )
			nums =  Integer.toString(Math.abs(battleReport.getVipLevel()));
		else
			nums = Integer.toString(Math.abs(battleReport.getRank()));
		if( won )
		{
			str1 += "<font color = #00ff00>";
			str1 += nums;
			str1 += "</font>";
		}
		else
		{
			str1 += "<font color = #ff0000>";
			str1 += nums;
			str1 += "</font>";
		}
		tv.setText( Html.fromHtml(str1));
		resultLayout.addView(tv);	

		TextView itemtxt = new TextView(this);
		itemtxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		itemtxt.setTextColor(0xffffffff);
		//如果有道具
		List<com.evnomex.proto.CityResultItem> lst = cityResult.getItemList();
		itemConfig = com.evnomex.data.ConfigManager.getInstance().getItemTable(false); 
		String b = "";
		// Items whose id is missing from the item table are skipped. Each found item adds two
		// spaces, the name, "x" and the count, so name Sword with count 3 gives "  Swordx3".
		for (int i = 0; i < lst.size(); i++) {
			com.evnomex.proto.CityResultItem crt = lst.get(i);
			com.evnomex.data.config.ItemConfig item = itemConfig.getItem(crt.getItemId());
			if( item != null )
				b += "  " + item.name + "x" +  crt.getCount();
		}
		// The item row is added only when at least one item resolved.
		if( b.length() > 0 )
		{
			itemtxt.setText(b);
			resultLayout.addView(itemtxt);	
		}
	}
	
	/**
	 * Used for the profile parsed from the asset. It always sums getHonor, whatever side the
	 * player was on, and adds a single row to resultLayout.
	 */
	private void addKilledCount(com.evnomex.proto.PlayerProfile profile)
	{
		TextView tv = new TextView(this);
		tv.setTextSize( TypedValue.COMPLEX_UNIT_DIP , 18 );
		com.evnomex.proto.Amount troops;
		troops = profile.getHonor();
		int kill = 0;
		for( int i = 0; i < troops.getTroopCount(); i++ )
		{
			kill += troops.getTroop( i ).getCount();
		}
		tv.setText("\u6d88\u706d\u654c\u519b\uff1a" + kill );
		tv.setTextColor( 0xffffffff );
		resultLayout.addView(tv);
	}
    
    /**
     * Returns how many of wood, stone, iron and grain are positive, from 0 to 4. addRewardRows
     * calls it again after each field it zeroes, so the result falls as the cost is consumed.
     */
    public int countRewardTypes( com.evnomex.game.ResourceCost cost )
    {
    	int count = 0;
    	if( cost.wood > 0 )
    		count++;
    	if( cost.stone > 0 )
    		count++;
    	if( cost.iron > 0 )
    		count++;
    	if( cost.grain > 0 )
    		count++;
    	return count;
    }

	/**
	 * Lays out resources two per row, with rows = typeCount / 2 rounded up. With wood, stone and
	 * iron positive, typeCount 3 gives 1 plus 1 for the odd remainder, so 2 rows: wood and stone
	 * in the first, iron in the second. Fields are taken in the order wood, stone, iron, grain and
	 * each is zeroed once shown. The cost object is therefore consumed, and a slot stays empty
	 * when nothing positive remains.
	 */
	public void addRewardRows( LinearLayout v , com.evnomex.game.ResourceCost cost , int typeCount , boolean won )
	{
		int count = typeCount / 2;

		if((typeCount % 2) != 0 )
		{
			count++;
		}
		for( int i = 0; i < count; i++ )
		{
			LinearLayout line = new LinearLayout(this);
			line.setOrientation(LinearLayout.HORIZONTAL);
			line.setGravity( Gravity.BOTTOM );
			for( int j = 0; j < 2; j++ )
			{
				if( countRewardTypes(cost) > 0 )
				{
					// A 40-pixel blank TextView spaces each entry from the one before it.
					TextView tv = new TextView(this);
					tv.setWidth(40);
					line.addView(tv);
					View resEntryView = (View) getLayoutInflater().inflate(
							R.layout.rewards_item, null);
					ImageView img = (ImageView)resEntryView.findViewById(R.id.rewardsImg);
					TextView countTxt = (TextView)resEntryView.findViewById(R.id.rewardsCount);
					if( cost.wood != 0 )
					{
						img.setImageResource(R.drawable.res_wood1);
						countTxt.setText(Integer.toString((int)cost.wood));
						cost.wood = 0;
					}
					else if( cost.stone != 0 )
					{
						img.setImageResource(R.drawable.res_stone1);
						countTxt.setText(Integer.toString((int)cost.stone));
						cost.stone = 0;
					}
					else if( cost.iron != 0 )
					{
						img.setImageResource(R.drawable.res_iron1);
						countTxt.setText(Integer.toString((int)cost.iron));
						cost.iron = 0;
					}
					else if( cost.grain != 0 )
					{
						img.setImageResource(R.drawable.res_grain1);
						countTxt.setText(Integer.toString((int)cost.grain));
						cost.grain = 0;
					}
					// Amount color follows won: green for a win, red for a loss.
					if( won )
						countTxt.setTextColor( 0xff00ff00 );
					else
						countTxt.setTextColor( 0xffff0000 );

					line.addView(resEntryView);
				}
			}
			v.addView(line);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without AppState.ready the screen closes before any layout or intent data is touched.
		if (!com.evnomex.game.AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_newbattleresult2);
		reportId = getIntent().getLongExtra("reportid", 0);
		isForward = getIntent().getBooleanExtra("isforward", false);
		reportType = getIntent().getIntExtra("reporttype", 0);
		bgLayout = (LinearLayout) findViewById(R.id.ll_bg);
		resultLayout = (LinearLayout)findViewById(R.id.ll_battleresult);
		Button closebtn = (Button)findViewById(R.id.btn_close);
		closebtn.setOnClickListener(new CloseClickListener3(this));
		Button replaybtn = (Button)findViewById(R.id.btn_replay);
		replaybtn.setOnClickListener(new BattleResultCloseListener(this));
		
		// While a login is in progress, the replay button is hidden and only the kill total from
		// the bundled "battle.data" asset is shown; no mail store is read.
		if( platformLogin.instance.loginInProgress )
		{
			replaybtn.setVisibility(View.GONE);
			com.evnomex.proto.PlayerProfile p = null; 
			InputStream store = null;
				// Failing either to open the asset or to parse it leaves p null, so no row is
				// added. The finally block closes the stream and ignores errors from closing.
				try {
					store = getAssets().open("battle.data");
					try {
						
						p = com.evnomex.proto.PlayerProfile.parseFrom(store);
					} catch (IOException e) {
						e.printStackTrace();
					}					
			}catch(IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				try{
					if( store != null )
						store.close();
				}catch (Exception e) {
				}
			}
			if( p != null )
			{
				addKilledCount( p );
			}
		}
		else
			showResult();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back sets RESULT_CANCELED, finishes and posts message 6 to the activity held by
			// ActivityHolder. That activity must be a MainActivity for the cast to succeed, and
			// the key is still passed on to super.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setResult(RESULT_CANCELED, null);
				finish();
				((MainActivity) ActivityHolder.activity).postMessage(6, 0, 0, null, null);
			}
		return super.onKeyDown(keyCode, event);
	}
}
