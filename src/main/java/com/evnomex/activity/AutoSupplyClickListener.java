/*
 * Click handler that opens AutoSupplyActivity on top of the official screen it holds.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * The official screen's auto-supply button: opens the auto-supply settings.
 */
class AutoSupplyClickListener implements View.OnClickListener {

	final OfficialActivity activity;

	AutoSupplyClickListener(OfficialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AutoSupplyActivity.class);
		// Request code 0 lets the official screen hear back in onActivityResult when the settings
		// screen closes.
		activity.startActivityForResult(intent, 0);
	}
}
