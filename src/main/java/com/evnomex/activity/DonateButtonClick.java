/*
 * Starts the alliance resource donation screen for a result, with request code 0, each time the
 * button this listener is set on is clicked.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance resources: opens the resource donation.
 */
class DonateButtonClick implements View.OnClickListener {

	final UnionResourceActivity activity;

	DonateButtonClick(UnionResourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionResourceDonateActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
