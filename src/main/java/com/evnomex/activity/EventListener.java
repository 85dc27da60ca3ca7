/*
 * Starts UnionEventActivity from the alliance hall with request code 0, so its result comes back
 * to UnionActivity's onActivityResult.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance hall: opens the alliance events and scores.
 */
class EventListener implements View.OnClickListener {

	final UnionActivity activity;

	EventListener(UnionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionEventActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
