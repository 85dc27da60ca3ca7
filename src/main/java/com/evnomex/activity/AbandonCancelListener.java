package com.evnomex.activity;

import android.view.View;

/**
 * The cancel and close buttons of the give-up dialog: close it, giving nothing up.
 */
class AbandonCancelListener implements View.OnClickListener {

	final MyCitiesActivity activity;

	AbandonCancelListener(MyCitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.abandonDialog.dismiss();
	}
}
