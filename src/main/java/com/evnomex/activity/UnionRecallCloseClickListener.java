package com.evnomex.activity;

import android.view.View;

/**
 * Close and cancel buttons of the union recall dialog: close it without recalling.
 */
class UnionRecallCloseClickListener implements View.OnClickListener {

	final MiliActionActivity activity;

	UnionRecallCloseClickListener(MiliActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.unionRecallDialog.dismiss();
	}
}
