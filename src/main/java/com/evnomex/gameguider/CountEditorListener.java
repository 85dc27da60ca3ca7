package com.evnomex.gameguider;

import android.view.KeyEvent;
import android.widget.TextView;

/** The troop count field of the training guide: a typed count moves the slider (within its max). */
class CountEditorListener implements TextView.OnEditorActionListener {
	final TrainCorpsGuider guider;

	CountEditorListener(TrainCorpsGuider guider) {
		this.guider = guider;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String text = v.getText().toString().trim();
		int count = 0;
		try {
			count = text.length() > 0 ? Integer.parseInt(text) : 0;
		} catch (NumberFormatException e) {
			count = 0;
		}
		guider.seekBar.setProgress(Math.min(count, guider.seekBar.getMax()));
		return false;
	}
}
