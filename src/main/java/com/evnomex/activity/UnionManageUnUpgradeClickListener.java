/*
 * Click handler of the alliance management screen that starts the alliance upgrade screen.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance management: opens the alliance upgrade.
 */
class UnionManageUnUpgradeClickListener implements View.OnClickListener {

	final UnionManageActivity activity;

	UnionManageUnUpgradeClickListener(UnionManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionManageUpgradeActivity.class);
		// Launched for a result with request code 0, so the management screen's onActivityResult
		// runs when the upgrade screen closes.
		activity.startActivityForResult(intent, 0);
	}
}
