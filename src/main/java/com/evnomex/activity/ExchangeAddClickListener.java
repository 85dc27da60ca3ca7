package com.evnomex.activity;

import android.view.View;

/**
 * "+" button of the treasure exchange: one more, at most as many as the alliance holds.
 */
class ExchangeAddClickListener implements View.OnClickListener {

	final UnionTreasureExchangeActivity activity;

	ExchangeAddClickListener(UnionTreasureExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.exchangeCount < activity.treasure.count) {
			activity.exchangeCount++;
		}
		activity.numEdit.setText(Integer.toString(activity.exchangeCount));
		activity.refreshNeedContribution();
	}
}
