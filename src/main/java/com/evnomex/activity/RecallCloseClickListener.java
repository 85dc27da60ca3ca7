package com.evnomex.activity;

import android.view.View;

/**
 * Close and cancel buttons of the recall dialog: close it without recalling.
 */
class RecallCloseClickListener implements View.OnClickListener {

	final MiliActionActivity activity;

	RecallCloseClickListener(MiliActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.recallDialog.dismiss();
	}
}
