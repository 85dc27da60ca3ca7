/*
 * Starts UnionTreasureActivity from the alliance hall with request code 0; the treasure screen's
 * result returns to the hall's onActivityResult.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance hall: opens the alliance treasures to exchange.
 */
class ExchangeListener implements View.OnClickListener {

	final UnionActivity activity;

	ExchangeListener(UnionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnionTreasureActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
