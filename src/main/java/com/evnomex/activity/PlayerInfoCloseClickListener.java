/*
 * Click handler that closes the applicant dialog by calling dismissPlayerInfo on the
 * UnionManageApplyListActivity it was built with.
 */
package com.evnomex.activity;

import android.view.View;

/**
 * Close button of the applicant dialog.
 */
class PlayerInfoCloseClickListener implements View.OnClickListener {

	final UnionManageApplyListActivity activity;

	PlayerInfoCloseClickListener(UnionManageApplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPlayerInfo();
	}
}
