package com.evnomex.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The training count field's done key: takes the typed count, at most what the stock pays for,
 * and moves the seek bar (which shows the cost) to it.
 */
class CountEditorListener implements TextView.OnEditorActionListener {

	final BarracksTrainActivity activity;

	CountEditorListener(BarracksTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String text = v.getText().toString().trim();
		int count = 0;
		if (text.length() > 0) {
			try {
				count = activity.parseCount(text);
			} catch (NumberFormatException e) {
				count = activity.countSeekBar.getMax();
			}
		}
		if (count > activity.countSeekBar.getMax()) {
			count = activity.countSeekBar.getMax();
			v.setText(activity.intToString(count));
		}
		activity.countSeekBar.setProgress(count);
		activity.trainCount = count;
		activity.updateCosts(true);
		return false;
	}
}
