package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * Drops the union recall dialog once it closes, so the next recall reads the cost and the gold
 * again.
 */
class UnionRecallDismissListener implements DialogInterface.OnDismissListener {

	final MiliActionActivity activity;

	UnionRecallDismissListener(MiliActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.unionRecallDialog = null;
	}
}
