package com.evnomex.activity;

import android.view.View;

/**
 * Close button of the buy power dialog.
 */
class TranscriptCloseDialogListener implements View.OnClickListener {

	final TranscriptActivity activity;

	TranscriptCloseDialogListener(TranscriptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.buyDialog.dismiss();
	}
}
