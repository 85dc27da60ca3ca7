/*
 * Shows, for each resource, an hourly production figure and a current/total capacity pair, all
 * read from the ResourceGenerator stored under the generateres timer key. Wood, grain, iron and
 * stone also get a strengthen button whose star drawable shows whether the SpeedupManager cooldown
 * for that resource is still running. Copper, population and gold show figures only. The views are
 * bound in onCreate and bound again in onActivityResult after any child screen returns, so the
 * figures follow changes made there.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.AttackLoot;
import com.evnomex.game.CooldownInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SpeedupManager;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

/**
 * 资源信息
 */
public class ResInfoActivity extends BaseActivity {

	protected void bindResourceViews(){
		
		// Filled by the generator below: getRates into modifierNow, getDeductions into
		// modifierTotal, fillResources into capacityBase and getIncome into capacityTotal.
		AttackLoot modifierNow = new AttackLoot();		// 当前产量修饰信息
		AttackLoot modifierTotal = new AttackLoot();	// 总产量修饰信息
		ResourceCost capacityBase = new ResourceCost();	// 当前容量
		ResourceCost capacityTotal = new ResourceCost();	// 总容量
		
		View.OnClickListener ls = new ResInfoStrengthListener(this);
		
		ResourceGenerator proc = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		proc.fillResources(capacityBase);
		proc.getIncome(capacityTotal);
		proc.getRates(modifierNow);
		proc.getDeductions(modifierTotal);

		// 木头
		TextView woodTextView = (TextView) findViewById(R.id.tv_woodprod);
		// Rate minus deduction per second, times 3600 for an hour, truncated toward zero by the
		// int cast. Example: 0.25 minus 0.05 gives 0.2, shown as 720 followed by the per-hour
		// suffix.
		int total_wood = (int) ((modifierNow.wood - modifierTotal.wood)*3600.0F);
		woodTextView.setText(total_wood + getString(R.string.prehour));
		woodTextView = (TextView) findViewById(R.id.tv_woodcap);
		// Capacity reads current/total, each cut to an int, for example 1500/20000.
		woodTextView.setText((int)capacityBase.wood+"/"+(int)capacityTotal.wood);
		// All four strengthen buttons share one ResInfoStrengthListener, which must tell them
		// apart by the clicked view.
		Button b = (Button) findViewById(R.id.btn_strthenwood);
		b.setOnClickListener(ls);
		 
		// Tag 2 is the wood cooldown; an active one gets btn_starnf, while an expired or absent
		// one gets btn_starf. Grain, stone and iron use tags 4, 3 and 5.
		if (isCooldownActive(2)){
			b.setBackgroundResource(R.drawable.btn_starnf);
		}
		else{
			b.setBackgroundResource(R.drawable.btn_starf);
		}
		
	
		// 粮食
		TextView populationTextView = (TextView) findViewById(R.id.tv_grainprod); 
		int total_grain = (int) ((modifierNow.food - modifierTotal.food)*3600.0F);
		populationTextView.setText(total_grain +getString(R.string.prehour));
		populationTextView = (TextView) findViewById(R.id.tv_graincap);
		populationTextView.setText((int)capacityBase.grain+"/"+(int)capacityTotal.grain);
		b = (Button) findViewById(R.id.btn_strthengrain);
		b.setOnClickListener(ls);
		if (isCooldownActive(4)){
			b.setBackgroundResource(R.drawable.btn_starnf);
		}
		else{
			b.setBackgroundResource(R.drawable.btn_starf);
		}
		
		// 铁矿
		TextView ironTextView = (TextView) findViewById(R.id.tv_ironprod); 
		int total_iron = (int) ((modifierNow.iron - modifierTotal.iron)*3600.0F);
		ironTextView.setText(total_iron +getString(R.string.prehour));
		ironTextView = (TextView) findViewById(R.id.tv_ironcap);
		ironTextView.setText((int)capacityBase.iron+"/"+(int)capacityTotal.iron);
		b = (Button) findViewById(R.id.btn_strtheniron);
		b.setOnClickListener(ls);
		if (isCooldownActive(5)){
			b.setBackgroundResource(R.drawable.btn_starnf);
		}
		else{
			b.setBackgroundResource(R.drawable.btn_starf);
		}
		
		// 石头
		TextView stoneTextView = (TextView) findViewById(R.id.tv_stoneprod); 
		int total_stone = (int) ((modifierNow.stone - modifierTotal.stone)*3600.0F);
		stoneTextView.setText(total_stone +getString(R.string.prehour));
		stoneTextView = (TextView) findViewById(R.id.tv_stonecap);
		stoneTextView.setText((int)capacityBase.stone+"/"+(int)capacityTotal.stone);
		b = (Button) findViewById(R.id.btn_strthenstone);
		b.setOnClickListener(ls);
		if (isCooldownActive(3)){
			b.setBackgroundResource(R.drawable.btn_starnf);
		}
		else{
			b.setBackgroundResource(R.drawable.btn_starf);
		}
		
		//铜
		TextView copperTextView = (TextView) findViewById(R.id.tv_copperprod); 
		int total_copper = (int) ((modifierNow.copper - modifierTotal.copper)*3600.0F);
		copperTextView.setText(total_copper +getString(R.string.prehour));
		copperTextView = (TextView) findViewById(R.id.tv_coppercap);
		copperTextView.setText((int)capacityBase.copper+"/"+(int)capacityTotal.copper);
		
		//人口
		TextView ppTextView = (TextView) findViewById(R.id.tv_populationprod); 
		int total_pp = (int) ((modifierNow.population - modifierTotal.population)*3600.0F);
		ppTextView.setText(total_pp +getString(R.string.prehour));
		ppTextView = (TextView) findViewById(R.id.tv_populationcap);
		ppTextView.setText((int)capacityBase.population+"/"+(int)capacityTotal.population);
		
		//金币
		TextView goldTextView = (TextView) findViewById(R.id.tv_goldcap);
		// Gold shows only the current amount from capacityBase, with no total or rate.
		goldTextView.setText(Integer.toString((int)capacityBase.gold));
	}
	
	public boolean isCooldownActive(int tag){
		CooldownInfo info = new CooldownInfo();
		SpeedupManager speedupManager = GameManager.getInstance().getSpeedupManager();
		// Only tags 2 to 5 are fetched; any other tag leaves info as constructed.
		switch (tag) {
		case 2:
			speedupManager.getCooldown(2, info);
			break;
		case 3:
			speedupManager.getCooldown(3, info);
			break;
		case 4:
			speedupManager.getCooldown(4, info);
			break;
		case 5:
			speedupManager.getCooldown(5, info);
			break;
		default:
			break;
		}
		long clientTime = System.nanoTime();
		// Seconds left are the duration minus the milliseconds since startTime, divided by 1000
		// and truncated, with nanoTime divided by 1,000,000 as the clock. Example: duration 60000,
		// startTime 1000000 and a clock of 1030000 give 30, so the cooldown is active; at 1059500
		// the result is 0 and it counts as over.
		int timeLeft = (int) ((info.duration - (clientTime/1000000 - info.startTime))/1000);
		return (timeLeft > 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Rebinds for any request or result code, so figures changed by a purchase or speedup
		// appear.
		bindResourceViews();
		switch(resultCode){
		default:
		}		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	    
	 	super.onCreate(savedInstanceState);
	 	// With app state not ready the activity closes before inflating, so nothing is bound.
	 	if(!AppState.ready)
		{
			finish();
			return;			
		}
	 	setContentView(R.layout.layout_resinfo);
		
		Button help = (Button)findViewById(R.id.btn_help);
		help.setOnClickListener(new HelpClickListener4(this, R.string.resInfoHelp));
	 	Button closebtn = (Button)findViewById(R.id.btn_close);
		closebtn.setOnClickListener(new CloseClickListener3(this));
		
		Button buyGold = (Button)findViewById(R.id.btn_buyGold);
		buyGold.setOnClickListener(new ChargeConfirmListener(this));
		
		Button buyRes = (Button)findViewById(R.id.btn_buyRes);
		buyRes.setOnClickListener(new BuyResClickListener(this));
	 	
	 	bindResourceViews(); 	
	}
}
