package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * Drops the explore result dialog once it closes, so the next explore result builds a dialog
 * with its own text.
 */
class EndTaskDismissListener implements DialogInterface.OnDismissListener {

	final MiliActionActivity activity;

	EndTaskDismissListener(MiliActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.taskResultDialog = null;
	}
}
