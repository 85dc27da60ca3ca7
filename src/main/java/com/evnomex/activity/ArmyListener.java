/*
 * Click handler that opens UnionArmyTrainListActivity on top of the alliance screen it was built
 * with.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance hall: opens the alliance army (troops, training, donations).
 */
class ArmyListener implements View.OnClickListener {

	final UnionActivity activity;

	ArmyListener(UnionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionArmyTrainListActivity.class);
		// Request code 0 sends the closing result back to the alliance screen's onActivityResult.
		activity.startActivityForResult(intent, 0);
	}
}
