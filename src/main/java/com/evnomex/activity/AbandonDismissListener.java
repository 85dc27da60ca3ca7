package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * The give-up dialog closed: it is built anew, for the next place, the next time.
 */
class AbandonDismissListener implements DialogInterface.OnDismissListener {

	final MyCitiesActivity activity;

	AbandonDismissListener(MyCitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.abandonDialog = null;
	}
}
