package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ArmyUnit;

/**
 * "See" button of a member card: its id is the member's index in the list; opens the member dialog.
 */
class SeeMemberClickListener implements View.OnClickListener {

	final UnionSeeMemberActivity activity;

	SeeMemberClickListener(UnionSeeMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		ArmyUnit unit = activity.gameManager.getArmyManager().getArmyAt(index);
		if (unit != null) {
			activity.showMemberInfoDialog(unit, index);
		}
	}
}
