/*
 * Click handler of the alliance management screen that starts the list of join applications.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance management: opens the join applications.
 */
class UnionManageApplyListClickListener implements View.OnClickListener {

	final UnionManageActivity activity;

	UnionManageApplyListClickListener(UnionManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionManageApplyListActivity.class);
		// With request code 0, the management screen's onActivityResult is called when the
		// application list closes.
		activity.startActivityForResult(intent, 0);
	}
}
