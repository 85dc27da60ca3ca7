package com.evnomex.gameguider;

import android.widget.SeekBar;

/** The troop count slider of the training guide: the count field and the costs follow it. */
class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
	final TrainCorpsGuider guider;

	SeekChangeListener(TrainCorpsGuider guider) {
		this.guider = guider;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		guider.trainCount = progress;
		if (guider.countInput != null) {
			guider.countInput.setText(guider.formatInt(progress));
		}
		guider.refreshNeeds(true);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
