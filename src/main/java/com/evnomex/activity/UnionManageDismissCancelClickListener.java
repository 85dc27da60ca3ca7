package com.evnomex.activity;

import android.view.View;

/**
 * Close and cancel buttons of the dissolve-alliance dialog.
 */
class UnionManageDismissCancelClickListener implements View.OnClickListener {

	final UnionManageActivity activity;

	UnionManageDismissCancelClickListener(UnionManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissDialog();
	}
}
