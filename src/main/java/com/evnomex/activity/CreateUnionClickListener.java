/*
 * Starts the alliance creation screen for a result, with request code 0, each time the button this
 * listener is set on is clicked.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * No-alliance screen: opens the alliance creation.
 */
class CreateUnionClickListener implements View.OnClickListener {

	final UnionNoJoinActivity activity;

	CreateUnionClickListener(UnionNoJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionCreateActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
