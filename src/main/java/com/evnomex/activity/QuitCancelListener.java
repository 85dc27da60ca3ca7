package com.evnomex.activity;

import android.view.View;

/**
 * Close and cancel buttons of the leave-alliance dialog.
 */
class QuitCancelListener implements View.OnClickListener {

	final UnionActivity activity;

	QuitCancelListener(UnionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissQuitDialog();
	}
}
