package com.evnomex.activity;

import android.app.Activity;
import android.view.View;

/** OK of the level-up dialog: the rewards shown are already the player's; closes with RESULT_OK. */
public class UpgradeConfirmListener implements View.OnClickListener {
	final DialogActivity activity;

	public UpgradeConfirmListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK, null);
		activity.finish();
	}
}
