/*
 * Opens the player dialog for the clicked row in the wealth ranking. It resets the activity's
 * shared playerInfo and fills it from the clicked entry's id, name, level and subtitle, then calls
 * showPlayerDialog with it and true.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evnomex.proto.RankWealthEntry;

public class SubPlyRichItemClickListener implements AdapterView.OnItemClickListener {
	final SubPlyRichActivity activity;
	
	public SubPlyRichItemClickListener(final SubPlyRichActivity pParent) {
		activity = pParent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent,
			  View view,
			  int position,
			  long id) {
		// The position indexes activity.items, the same list the rows were drawn from.
		RankWealthEntry entry = (RankWealthEntry) activity.items.get(position);
		
		// The reset first clears values left from earlier clicks on fields not set below.
		activity.playerInfo.reset();
		activity.playerInfo.playerId = entry.getPlayerId();
		activity.playerInfo.name = entry.getPlayerName();
		activity.playerInfo.level = entry.getLevel();
		activity.playerInfo.subtitle = entry.getSubtitle();
		
		activity.showPlayerDialog(activity.playerInfo, true);
	}
}
