/*
 * Feeds the activity's equipment list to a list view, building each row from a recycled or newly
 * inflated layout. The row shows the equipment name with its strength level, the owner's name, a
 * VIP label and the strength time as a date. Rows owned by the current player are matched by name,
 * drawn in green and show the rank sent with the entry. All other rows are white and numbered by
 * position plus one.
 */
package com.evnomex.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.TimeFormatter;

import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.proto.EquipEntry;
import com.evnomex_8849.hszg.R;

/**
 * Holds no copy of the data; every call reads the activity's equipList.
 */
public class SubPlyEquipAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	final SubPlyEquiqActivity activity;
	
	public SubPlyEquipAdapter(final SubPlyEquiqActivity pParent, LayoutInflater pInflater) {
		super();
		activity = pParent;
		inflater = pInflater;
	}
	
	@Override
	public int getCount() {
		// Taken live from equipList, so changes show after the list view refreshes.
		return activity.equipList.size();
	}

	@Override
	public Object getItem(int pos) {
		return activity.equipList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Ids are list positions, not equipment ids.
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		EquipEntry entry = (EquipEntry) activity.equipList.get(pos);
		
		// A recycled view still carries another entry's colours. Each branch therefore resets
		// every colour and text it shows.
		if(v == null) {
			v = inflater.inflate(R.layout.plyequip_item, null);
		}
		
		PlayerInfo plyInfo = GameManager.getInstance().getPlayerInfo();
		// equipment owned by the current player is highlighted
		if(entry.getPlayerName().equals(plyInfo.playerName)) {
			TextView rankTv = (TextView)v.findViewById(R.id.tv_rankingnum);
			rankTv.setTextColor(0xff60ff00);
			// The own row shows its rank from the server; the other rows number by position plus one.
			rankTv.setText(Integer.toString(entry.getRank()));
			
			TextView nameTv = (TextView)v.findViewById(R.id.tv_equipname);
			// A name "Sword" with strength level 3 shows as "Sword +3".
			String equipName = entry.getName() + " +" + entry.getStrengthLevel();
			nameTv.setTextColor(0xff60ff00);
			nameTv.setText(equipName);
			
			TextView orderTv = (TextView)v.findViewById(R.id.tv_playername);
			orderTv.setTextColor(0xff60ff00);
			orderTv.setText(entry.getPlayerName());
			
			TextView vipTv = (TextView)v.findViewById(R.id.tv_vip);
			vipTv.setText("VIP");
			if(entry.isVip()) {
				vipTv.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the label's width, so the row layout does not shift between VIP
				// and non-VIP rows.
				vipTv.setVisibility(View.INVISIBLE);
			}
			
			// Only the date part is shown, so several strength times on one day look the same.
			String formattedDate = TimeFormatter.format(entry.getStrengthTime(), 
					"yyyy-MM-dd");
			
			TextView levelTv = (TextView)v.findViewById(R.id.tv_strengthtime);
			levelTv.setTextColor(0xff60ff00);
			levelTv.setText(formattedDate);
		} else {
			TextView rankTv = (TextView)v.findViewById(R.id.tv_rankingnum);
			rankTv.setTextColor(0xffffffff);
			// Position 0 shows "1", so the numbering starts at one.
			rankTv.setText(Integer.toString(pos + 1));
			
			TextView nameTv = (TextView)v.findViewById(R.id.tv_equipname);
			String equipName = entry.getName() + " +" + entry.getStrengthLevel();
			nameTv.setTextColor(0xffffffff);
			nameTv.setText(equipName);
			
			TextView orderTv = (TextView)v.findViewById(R.id.tv_playername);
			orderTv.setTextColor(0xffffffff);
			orderTv.setText(entry.getPlayerName());
			
			TextView vipTv = (TextView)v.findViewById(R.id.tv_vip);
			vipTv.setText("VIP");
			if(entry.isVip()) {
				vipTv.setVisibility(View.VISIBLE);
			} else {
				vipTv.setVisibility(View.INVISIBLE);
			}
			
			String formattedDate = TimeFormatter.format(entry.getStrengthTime(), 
					"yyyy-MM-dd");
			
			TextView levelTv = (TextView)v.findViewById(R.id.tv_strengthtime);
			levelTv.setTextColor(0xffffffff);
			levelTv.setText(formattedDate);
		}

		return v;
	}

}
