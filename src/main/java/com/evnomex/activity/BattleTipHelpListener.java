package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Lookup button of the red alert tip: closes the tip and opens the military action list, where
 * the incoming attacks are shown.
 */
class BattleTipHelpListener implements View.OnClickListener {

	final BattleTipActivity activity;

	BattleTipHelpListener(BattleTipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, MiliActionActivity.class);
		activity.startActivity(intent);
		activity.setResult(BattleTipActivity.RESULT_CANCELED, null);
		activity.finish();
	}
}
