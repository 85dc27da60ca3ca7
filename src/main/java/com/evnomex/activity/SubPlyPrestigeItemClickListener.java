/*
 * Shows the player dialog for the clicked prestige row. It resets the activity's shared
 * dialogInfo, copies in the row's id, name, level and subtitle, and then calls showPrestigeDialog
 * with it and true.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evnomex.proto.PrestigeEntry;

public class SubPlyPrestigeItemClickListener implements AdapterView.OnItemClickListener {
	final SubPlyPrestigeActivity activity;
	
	public SubPlyPrestigeItemClickListener(final SubPlyPrestigeActivity pParent) {
		activity = pParent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent,
							View view,
							int position,
							long id) {
		// The position must index the same prestigeList the adapter drew, so the list must not
		// change between drawing and click.
		PrestigeEntry entry = (PrestigeEntry) activity.prestigeList.get(position);
		
		// The reset runs first, so fields this listener does not set cannot leak over from a
		// previous click.
		activity.dialogInfo.reset();
		activity.dialogInfo.playerId = entry.getPlayerId();
		activity.dialogInfo.name = entry.getPlayerName();
		activity.dialogInfo.level = entry.getLevel();
		activity.dialogInfo.subtitle = entry.getSubtitle();
		
		activity.showPrestigeDialog(activity.dialogInfo, true);
	}
}
