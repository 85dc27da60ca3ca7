package com.evnomex.activity;

import android.view.View;

/**
 * Buy power button of the transcript screen: opens the buy dialog.
 */
class TranscriptBuyPowerClickListener implements View.OnClickListener {

	final TranscriptActivity activity;

	TranscriptBuyPowerClickListener(TranscriptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showBuyDialog();
	}
}
