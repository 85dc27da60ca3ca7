package com.evnomex.activity;

import android.view.View;

/**
 * The item button of the market's buy screen: opens the list of items of the current tab's kind
 * to choose from.
 */
public class DetailClickListener implements View.OnClickListener {

	final BuySubActivity activity;

	public DetailClickListener(BuySubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDetailDialog();
	}
}
