package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * The applicant dialog was closed: it is dropped, so the next one is built for the applicant chosen.
 */
class PlayerInfoDismissListener implements DialogInterface.OnDismissListener {

	final UnionManageApplyListActivity activity;

	PlayerInfoDismissListener(UnionManageApplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.dismissPlayerInfo();
	}
}
