/*
 * Opens the player dialog for the clicked score row. It resets the activity's shared dialogInfo
 * and fills in the row's player id, name, level and subtitle. It then passes that object to
 * showScoreDialog with true.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evnomex.proto.CbtScoreEntry;

public class SubPlyCbtScoreItemClickListener implements AdapterView.OnItemClickListener {
	final SubPlyCbtScoreActivity activity;
	
	public SubPlyCbtScoreItemClickListener(final SubPlyCbtScoreActivity pParent) {
		activity = pParent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent,
							View view,
							int position,
							long id) {
		// The position indexes the same scoreList the adapter draws, so the row and entry match
		// only if the list is unchanged since drawing.
		CbtScoreEntry entry = (CbtScoreEntry) activity.scoreList.get(position);
		
		// The reset comes first, so any fields not copied below do not keep values from an earlier
		// click.
		activity.dialogInfo.reset();
		activity.dialogInfo.playerId = entry.getPlayerId();
		activity.dialogInfo.name = entry.getPlayerName();
		activity.dialogInfo.level = entry.getLevel();
		activity.dialogInfo.subtitle = entry.getSubtitle();
		
		activity.showScoreDialog(activity.dialogInfo, true);
	}
}
