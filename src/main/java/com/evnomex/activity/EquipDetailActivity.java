/*
 * Shows one equipment item's details. onCreate reads the config id, strength level and maker from
 * the intent, then showEquipment looks up the item config and fills the icon, quality background,
 * stats, price and description. Each nonzero stat is raised by the quality's bonusPerLevel times
 * the strength level.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.config.data.StrengthConfig;
import com.evnomex.game.AppState;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex_8849.hszg.R;

public class EquipDetailActivity extends BaseActivity	{
		
	/**
	 * Filled from the intent in onCreate, where a missing extra gives 0 and a missing maker gives
	 * an empty string.
	 */
	private int configId=0;
	private int strengthLevel=0;
	private String maker="";
	
	protected void showEquipment()	{
		ItemConfig config=ConfigManager.getInstance().getItemTable(false).getItem(configId);
		ImageView img=(ImageView)findViewById(R.id.iv_equipment);
		// With no config for the id nothing is filled, and the layout's own defaults stay visible.
		if( config!=null )	{
			int quality=config.quality;
			// Image failures are printed and skipped, so the text fields below are still filled.
			try{
				img.setImageResource(ColorUtils.getDrawableId(config.icon));
	        	img=(ImageView)findViewById(R.id.iv_qualityLevelEffect);
	        	img.setBackgroundResource(ColorUtils.getQualityBackground(quality));
	        }catch(Exception ex){
	        	ex.printStackTrace();
	        }
		
			TextView tv=(TextView)findViewById(R.id.tv_equipMaker);
			tv.setText(this.getString(R.string.makeEquipmentMaker)+this.maker);
			
			// The bonus is bonusPerLevel times strengthLevel: 3 per level at level 4 gives 12, and
			// with no StrengthConfig for the quality it stays 0.
			StrengthConfig sc=ConfigManager.getInstance().getStrengthConfigs(false).get(quality);
			int s_strength=0;
			if(sc!=null)
			{
				s_strength=sc.bonusPerLevel*strengthLevel;
			} 
			int s_attack =config.attack;
			int s_speed  =config.speed;
			int s_defence=config.defense;
			int s_luck   =config.luck;
			// Only stats the item already has get the bonus: attack 20 becomes 32 with a bonus of
			// 12, while a speed of 0 stays 0.
			if(s_attack!=0)
			{
				s_attack+=s_strength;
			} 
			if(s_speed!=0)
			{
				s_speed+=s_strength;
			}
			if(s_defence!=0)
			{
				s_defence+=s_strength;
			}
			if(s_luck!=0)
			{
				s_luck+=s_strength;
			}
			
			tv=(TextView)findViewById(R.id.tv_title);
			tv.setText(config.name);
			
			tv=(TextView)findViewById(R.id.tv_levellimited);
			tv.setText(Integer.toString(config.levelLimit));
			
			tv=(TextView)findViewById(R.id.tv_attack);
			tv.setText(Integer.toString(s_attack));
			
			tv=(TextView)findViewById(R.id.tv_speed);
			tv.setText(Integer.toString(s_speed));
			
			tv=(TextView)findViewById(R.id.tv_defense);
			tv.setText(Integer.toString(s_defence));
			
			tv=(TextView)findViewById(R.id.tv_luck);
			tv.setText(Integer.toString(s_luck));
			
			tv=(TextView)findViewById(R.id.tv_npcprice);
			tv.setText(Integer.toString(config.npcPrice));
			
			tv=(TextView)findViewById(R.id.tv_equipdesc);
			tv.setText(config.desc);
			
			tv=(TextView)findViewById(R.id.tv_strengthLevel);
			tv.setText(Integer.toString(strengthLevel));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if( !AppState.ready )	{
	        finish();
	    } else {
	        setContentView(R.layout.layout_equipdetail);
	        
	        Button btn=(Button)findViewById(R.id.btn_help);
	        btn.setOnClickListener(new HelpClickListener4(this, R.string.equipDetailHelp));
	        
	        btn=(Button)findViewById(R.id.btn_close);
	        btn.setOnClickListener(new CloseClickListener3(this));
	        
	        Intent intent=getIntent();
	        configId=intent.getIntExtra("configid", 0);
	        strengthLevel=intent.getIntExtra("strengthlevel", 0);
	        maker=intent.getStringExtra("maker");
	        // Without this, string concatenation would append "null" to the maker label.
	        if( maker==null )	maker="";

	        showEquipment();
	    }
	}

}
