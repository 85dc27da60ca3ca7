package com.evnomex.activity;

import android.view.View;

/**
 * The official screen's buy-loyalty button: shows the price dialog.
 */
class BuyMindClickListener implements View.OnClickListener {

	final OfficialActivity activity;

	BuyMindClickListener(OfficialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showBuyMindDialog();
	}
}
