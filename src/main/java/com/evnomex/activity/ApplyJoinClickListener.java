/*
 * Click handler for the no-alliance screen that passes every click to that screen's
 * showRequestDialog and keeps no state of its own.
 */
package com.evnomex.activity;

import android.view.View;

/**
 * No-alliance screen: opens the join request dialog.
 */
class ApplyJoinClickListener implements View.OnClickListener {

	final UnionNoJoinActivity activity;

	ApplyJoinClickListener(UnionNoJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showRequestDialog();
	}
}
