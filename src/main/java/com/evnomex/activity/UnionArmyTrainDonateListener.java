/*
 * Click handler of the alliance army training list that starts the troop donation screen.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance army: opens the troop donation.
 */
class UnionArmyTrainDonateListener implements View.OnClickListener {

	final UnionArmyTrainListActivity activity;

	UnionArmyTrainDonateListener(UnionArmyTrainListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionArmyDonateActivity.class);
		// Request code 0 sends the donation screen's return to the training list's
		// onActivityResult.
		activity.startActivityForResult(intent, 0);
	}
}
