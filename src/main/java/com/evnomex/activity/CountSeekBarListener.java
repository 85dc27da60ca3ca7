package com.evnomex.activity;

import android.widget.SeekBar;

/**
 * The training count's seek bar: writes the count into the field (unless the field moved it)
 * and shows the cost and time of that many troops.
 */
class CountSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final BarracksTrainActivity activity;

	CountSeekBarListener(BarracksTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.trainCount = progress;
		if (fromUser) {
			activity.countEdit.setText(activity.intToString(progress));
		}
		activity.updateCosts(true);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
