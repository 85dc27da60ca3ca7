/*
 * Feeds the activity's prestige list to a list view, one row per entry, with recycled or newly
 * inflated rows. Each row shows the rank, player name, a VIP label, the level and the prestige
 * value. The current player's row is found by player id, drawn in green and shows the rank sent
 * with the entry. Other rows are white and numbered by their position plus one.
 */
package com.evnomex.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.proto.PrestigeEntry;
import com.evnomex_8849.hszg.R;

/**
 * Reads prestigeList from the activity on every call instead of keeping its own copy.
 */
public class SubPlyPrestigeAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	final SubPlyPrestigeActivity activity;
	
	public SubPlyPrestigeAdapter(final SubPlyPrestigeActivity pParent, LayoutInflater pInflater) {
		super();
		activity = pParent;
		inflater = pInflater;
	}
	
	@Override
	public int getCount() {
		// The count is taken live, so updates show after the list view redraws.
		return activity.prestigeList.size();
	}

	@Override
	public Object getItem(int pos) {
		return activity.prestigeList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Item ids are just positions.
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		PrestigeEntry entry = (PrestigeEntry) activity.prestigeList.get(pos);
		
		// Recycled views keep the previous row's colours. Both branches set every colour and text,
		// so no stale highlight remains.
		if(v == null) {
			v = inflater.inflate(R.layout.plyprestige_item, null);
		}
		
		PlayerInfo plyInfo = GameManager.getInstance().getPlayerInfo();
		// the current player's row is highlighted and shows the server rank
		if(entry.getPlayerId() == plyInfo.playerId) {
			TextView rankTv = (TextView)v.findViewById(R.id.tv_rankingnum);
			rankTv.setTextColor(0xff60ff00);
			// The own row may show a rank such as 57 even when it sits at position 0 in this list.
			rankTv.setText(Integer.toString(entry.getRank()));
			
			TextView nameTv = (TextView)v.findViewById(R.id.tv_playername);
			nameTv.setTextColor(0xff60ff00);
			nameTv.setText(entry.getPlayerName());
			
			TextView vipTv = (TextView)v.findViewById(R.id.tv_vip);
			vipTv.setText("VIP");
			if(entry.isVip()) {
				vipTv.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the label's space, so the columns stay aligned.
				vipTv.setVisibility(View.INVISIBLE);
			}
			
			TextView levelLabel = (TextView)v.findViewById(R.id.tv_levelLabel);
			levelLabel.setTextColor(0xff60ff00);
			
			TextView levelTv = (TextView)v.findViewById(R.id.tv_level);
			levelTv.setTextColor(0xff60ff00);
			levelTv.setText(Integer.toString(entry.getLevel()));
			
			TextView maxHpTv = (TextView)v.findViewById(R.id.tv_prestige);
			maxHpTv.setTextColor(0xff60ff00);
			maxHpTv.setText(Integer.toString(entry.getPrestige()));
		} else {
			TextView rankTv = (TextView)v.findViewById(R.id.tv_rankingnum);
			rankTv.setTextColor(0xffffffff);
			// Position 2 shows "3"; numbering starts at one.
			rankTv.setText(Integer.toString(pos + 1));
			
			TextView nameTv = (TextView)v.findViewById(R.id.tv_playername);
			nameTv.setTextColor(0xffffffff);
			nameTv.setText(entry.getPlayerName());
			
			TextView vipTv = (TextView)v.findViewById(R.id.tv_vip);
			vipTv.setText("VIP");
			if(entry.isVip()) {
				vipTv.setVisibility(View.VISIBLE);
			} else {
				vipTv.setVisibility(View.INVISIBLE);
			}
			
			TextView levelLabel = (TextView)v.findViewById(R.id.tv_levelLabel);
			levelLabel.setTextColor(0xffffffff);
			
			TextView levelTv = (TextView)v.findViewById(R.id.tv_level);
			levelTv.setTextColor(0xffffffff);
			levelTv.setText(Integer.toString(entry.getLevel()));
			
			TextView maxHpTv = (TextView)v.findViewById(R.id.tv_prestige);
			maxHpTv.setTextColor(0xffffffff);
			maxHpTv.setText(Integer.toString(entry.getPrestige()));
		}

		return v;
	}

}
