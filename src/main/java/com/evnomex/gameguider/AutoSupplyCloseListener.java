package com.evnomex.gameguider;

import android.view.View;

/** The guide's "next" button: shows the next step. */
public class AutoSupplyCloseListener implements View.OnClickListener {
	final GuideDialog dialog;

	public AutoSupplyCloseListener(GuideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.runGuideStep(dialog.getStepCounter() + 1);
	}
}
