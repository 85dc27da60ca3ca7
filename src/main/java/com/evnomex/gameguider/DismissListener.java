package com.evnomex.gameguider;

import android.content.DialogInterface;

/** Closing the reward of the job guide: the guide goes on with its next step. */
class DismissListener implements DialogInterface.OnDismissListener {
	final SeeJobGuider guider;

	DismissListener(SeeJobGuider guider) {
		this.guider = guider;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		GuideDialog guide = GuiderManager.getInstance().getGuider("SeeJobGuider");
		if (guide != null) {
			guide.runGuideStep(guide.getStepCounter() + 1);
		}
	}
}
