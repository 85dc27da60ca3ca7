package com.evnomex.activity;

import android.view.View;

/**
 * Close button of the join request dialog.
 */
class JoinRequestCloseListener implements View.OnClickListener {

	final UnionNoJoinActivity activity;

	JoinRequestCloseListener(UnionNoJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissRequestDialog();
	}
}
