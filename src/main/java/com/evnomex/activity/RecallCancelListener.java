package com.evnomex.activity;

import android.view.View;

/**
 * Close and cancel buttons of the recall dialog (RecallDismissListener then drops it).
 */
class RecallCancelListener implements View.OnClickListener {

	final UnionMiliActionActivity activity;

	RecallCancelListener(UnionMiliActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.recallDialog.dismiss();
	}
}
