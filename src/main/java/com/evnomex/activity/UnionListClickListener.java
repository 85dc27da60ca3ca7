/*
 * Click handler of the screen shown to a player without an alliance; it starts the alliance list.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * No-alliance screen: opens the list of alliances.
 */
class UnionListClickListener implements View.OnClickListener {

	final UnionNoJoinActivity activity;

	UnionListClickListener(UnionNoJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionListActivity.class);
		// Launched for a result with request code 0, so this screen's onActivityResult runs when
		// the list returns.
		activity.startActivityForResult(intent, 0);
	}
}
