package com.evnomex.activity;

import android.widget.SeekBar;

/**
 * Training count bar of the alliance army training: the count and its cost follow the bar; the
 * count field shows it unless the change came from the field itself (trainPending).
 */
class UnionArmyTrainSeekListener implements SeekBar.OnSeekBarChangeListener {

	final UnionArmyTrainActivity activity;

	UnionArmyTrainSeekListener(UnionArmyTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.formationIndex = progress;
		if (activity.soldierCost != null) {
			activity.pendingCost.wood = activity.soldierCost.wood * progress;
			activity.pendingCost.grain = activity.soldierCost.grain * progress;
			activity.pendingCost.iron = activity.soldierCost.iron * progress;
			activity.pendingCost.stone = activity.soldierCost.stone * progress;
			activity.pendingCost.copper = activity.soldierCost.copper * progress;
			activity.pendingCost.time = activity.soldierCost.time * progress;
			activity.pendingCost.population = activity.soldierCost.population * progress;
		}
		if (!activity.trainPending && activity.trainNumInput != null) {
			activity.trainNumInput.setText(Integer.toString(progress));
		}
		activity.trainPending = false;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.trainPending = false;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
