package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ApplyEntry;

/**
 * "See" button of an application row: its id is the row's index in the list; opens the
 * applicant's dialog (agree / refuse).
 */
class ApplySeePlayerClickListener implements View.OnClickListener {

	final UnionManageApplyListActivity activity;

	ApplySeePlayerClickListener(UnionManageApplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		ApplyEntry player = activity.dataManager.getUnitManager().getUnitAt(index);
		if (player != null) {
			activity.showPlayerInfo(player, index);
		}
	}
}
