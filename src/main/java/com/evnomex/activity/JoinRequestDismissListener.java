package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * The join request dialog was closed: it is dropped, so the next one starts empty.
 */
class JoinRequestDismissListener implements DialogInterface.OnDismissListener {

	final UnionNoJoinActivity activity;

	JoinRequestDismissListener(UnionNoJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.dismissRequestDialog();
	}
}
