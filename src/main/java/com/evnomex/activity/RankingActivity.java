/*
 * Shows six ranking tabs (player prestige, player war merit, union prestige, union war merit,
 * player equipment and richest player), each a button sharing one RankingTabListener. selectTab
 * keeps exactly one tab focused by repainting all six backgrounds. onCreate opens on the player
 * prestige tab by selecting it and then running the listener on that button as a click would.
 */
package com.evnomex.activity;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evnomex.game.AppState;
import com.evnomex_8849.hszg.R;

/**
 * 排行榜界面
 */
public class RankingActivity extends ActivityGroup {

	private Button playerPrestigeButton; // 玩家声望榜
	private Button playerScoreButton; // 玩家战功榜
	private Button unionPrestigeButton; // 联盟声望榜
	private Button unionScoreButton; // 联盟战功榜
	private Button playerEquipButton; // 玩家装备榜
	private Button playerRichButton; // 玩家首富榜
	/**
	 * Last button passed to selectTab. It is null until onCreate selects the first tab, and it is
	 * compared by reference, so a repeat click on the current tab repaints nothing.
	 */
	private Button selectedButton; // 选中的按钮
	
	/**
	 * Package-visible container, set from rl_content in onCreate.
	 */
	RelativeLayout contentLayout;
	
	
	// / <summary>
	// / 选中选项卡
	// / </summary>
	// / <param name="tabButton">选项卡</param>
	protected void selectTab(Button tabButton) {
	
		// 需要改变了选项卡才需要处理
		if (selectedButton != tabButton)
		{
			// Recorded before the repaint so each comparison below reads the new choice. Buttons
			// are then matched by view id: the chosen one gets its _f drawable and the other five
			// get _uf. Example: choosing unionScoreButton leaves five unfocused backgrounds and
			// one rank_u_record_f.
			selectedButton = tabButton;
	
			// 玩家声望榜
			if (selectedButton.getId() == this.playerPrestigeButton.getId())
			{
				this.playerPrestigeButton.setBackgroundResource(R.drawable.rank_p_prestige_f);
			}
			else
			{
				this.playerPrestigeButton.setBackgroundResource(R.drawable.rank_p_prestige_uf);
			}
	
			// 玩家战功榜
			if (selectedButton.getId() == this.playerScoreButton.getId())
			{
				this.playerScoreButton.setBackgroundResource(R.drawable.rank_p_record_f);
			}
			else
			{
				this.playerScoreButton.setBackgroundResource(R.drawable.rank_p_record_uf);
			}
	
			// 联盟声望榜
			if (selectedButton.getId() == this.unionPrestigeButton.getId())
			{
				this.unionPrestigeButton.setBackgroundResource(R.drawable.rank_u_prestige_f);
			}
			else
			{
				this.unionPrestigeButton.setBackgroundResource(R.drawable.rank_u_prestige_uf);
			}
	
			// 联盟战功榜
			if (selectedButton.getId() == this.unionScoreButton.getId())
			{
				this.unionScoreButton.setBackgroundResource(R.drawable.rank_u_record_f);
			}
			else
			{
				this.unionScoreButton.setBackgroundResource(R.drawable.rank_u_record_uf);
			}
	
			// 玩家装备榜
			if (selectedButton.getId() == this.playerEquipButton.getId())
			{
				this.playerEquipButton.setBackgroundResource(R.drawable.rank_p_equip_f);
			}
			else
			{
				this.playerEquipButton.setBackgroundResource(R.drawable.rank_p_equip_uf);
			}
	
			// 玩家首富榜
			if (selectedButton.getId() == this.playerRichButton.getId())
			{
				this.playerRichButton.setBackgroundResource(R.drawable.rank_p_rich_f);
			}
			else
			{
				this.playerRichButton.setBackgroundResource(R.drawable.rank_p_rich_uf);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without ready app state the activity finishes before inflating its layout, so none of
		// the button fields are set.
		if(!AppState.ready)
		{
			finish();
			return;			
		}
		setContentView(R.layout.layout_ranking);
		
		Button help = (Button)findViewById(R.id.btn_help);
		help.setOnClickListener(new HelpClickListener4(this));
		Button closebtn = (Button)findViewById(R.id.btn_close);
		closebtn.setOnClickListener(new CloseClickListener3(this));
		
		contentLayout = (RelativeLayout)findViewById(R.id.rl_content);
		  
		// One listener serves all six tabs, so it must tell them apart by the clicked view.
		RankingTabListener tabListener = new RankingTabListener(this);
		
		playerPrestigeButton = (Button)findViewById(R.id.btn_plyprestige);
		playerPrestigeButton.setOnClickListener(tabListener);
		
		playerScoreButton = (Button)findViewById(R.id.btn_plycbtscore);
		playerScoreButton.setOnClickListener(tabListener);
		
		unionPrestigeButton = (Button)findViewById(R.id.btn_unionprestige);
		unionPrestigeButton.setOnClickListener(tabListener);
		
		unionScoreButton = (Button)findViewById(R.id.btn_unioncbtscore);
		unionScoreButton.setOnClickListener(tabListener);
		
		playerEquipButton = (Button)findViewById(R.id.btn_plyequip);
		playerEquipButton.setOnClickListener(tabListener);
		
		playerRichButton = (Button)findViewById(R.id.btn_plyeveryrich);
		playerRichButton.setOnClickListener(tabListener);
		
		// selectTab runs first, so selectedButton is already the prestige button; if the listener
		// passes that button to selectTab again, that call changes nothing.
		selectTab(playerPrestigeButton);
		tabListener.onClick(playerPrestigeButton);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
