package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * The official screen's VIP button: opens the VIP settings.
 */
class VipSetClickListener implements View.OnClickListener {

	final OfficialActivity activity;

	VipSetClickListener(OfficialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, VIPSetActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
