package com.evnomex.activity;

import android.view.View;

/**
 * Confirm button of the explore result dialog: closes it.
 */
class EndTaskConfirmClickListener implements View.OnClickListener {

	final MiliActionActivity activity;

	EndTaskConfirmClickListener(MiliActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.taskResultDialog.dismiss();
	}
}
