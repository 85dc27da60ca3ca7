/*
 * Click handler of the alliance hall that starts the member list screen.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance hall: opens the member list.
 */
class SeeMemberListener implements View.OnClickListener {

	final UnionActivity activity;

	SeeMemberListener(UnionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionSeeMemberActivity.class);
		// Request code 0 routes the member list's return to the hall's onActivityResult.
		activity.startActivityForResult(intent, 0);
	}
}
