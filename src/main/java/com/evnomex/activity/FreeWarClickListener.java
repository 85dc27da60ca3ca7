package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * The official screen's free-war button: opens the truce settings.
 */
class FreeWarClickListener implements View.OnClickListener {

	final OfficialActivity activity;

	FreeWarClickListener(OfficialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, FreeWarSetActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
