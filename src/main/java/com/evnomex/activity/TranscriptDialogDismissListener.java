package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * Drops the buy power dialog once it closes, so the next one shows the current power and starts
 * again from one purchase.
 */
class TranscriptDialogDismissListener implements DialogInterface.OnDismissListener {

	final TranscriptActivity activity;

	TranscriptDialogDismissListener(TranscriptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.buyDialog = null;
	}
}
