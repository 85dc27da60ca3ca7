package com.evnomex.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Count typed in the treasure exchange: taken when the editor is done, kept between 1 and the
 * number the alliance holds.
 */
class ExchangeEditorActionListener implements TextView.OnEditorActionListener {

	final UnionTreasureExchangeActivity activity;

	ExchangeEditorActionListener(UnionTreasureExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		int count = 1;
		String text = v.getText().toString().trim();
		if (text.length() > 0) {
			try {
				count = Integer.parseInt(text);
			} catch (NumberFormatException e) {
				count = activity.treasure.count;
			}
		}
		count = Math.max(1, Math.min(count, activity.treasure.count));
		activity.exchangeCount = count;
		activity.numEdit.setText(Integer.toString(count));
		activity.refreshNeedContribution();
		return false;
	}
}
