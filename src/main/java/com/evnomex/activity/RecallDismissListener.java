package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * Drops the recall dialog once it closes, so the next recall reads the cost and the gold again.
 */
class RecallDismissListener implements DialogInterface.OnDismissListener {

	final MiliActionActivity activity;

	final UnionMiliActionActivity unionActivity;

	RecallDismissListener(MiliActionActivity activity) {
		this.activity = activity;
		this.unionActivity = null;
	}

	RecallDismissListener(UnionMiliActionActivity activity) {
		this.activity = null;
		this.unionActivity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity != null) {
			activity.recallDialog = null;
		} else {
			unionActivity.recallDialog = null;
		}
	}
}
