package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * The daily reward dialog was closed: the wait dialog of the request goes too.
 */
class UnionManageRewardDismissListener implements DialogInterface.OnDismissListener {

	final UnionManageActivity activity;

	UnionManageRewardDismissListener(UnionManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.dismissNetDialog();
	}
}
