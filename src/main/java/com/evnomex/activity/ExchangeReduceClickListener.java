/*
 * Lowers the exchange screen's shared count by one, stopping at 1, then rewrites its field and
 * recomputes the contribution needed.
 */
package com.evnomex.activity;

import android.view.View;

/**
 * "-" button of the treasure exchange: one fewer, never below 1.
 */
class ExchangeReduceClickListener implements View.OnClickListener {

	final UnionTreasureExchangeActivity activity;

	ExchangeReduceClickListener(UnionTreasureExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.exchangeCount > 1) {
			activity.exchangeCount--;
		}
		// Rewritten even when the count stayed at 1, so the field and the count agree.
		activity.numEdit.setText(Integer.toString(activity.exchangeCount));
		activity.refreshNeedContribution();
	}
}
