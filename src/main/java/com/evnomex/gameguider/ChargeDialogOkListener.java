package com.evnomex.gameguider;

import android.view.View;

/**
 * A click on the guide's highlight (or its finish button): the next step's action is done (a
 * request, or an event for the next guide); a step with no action is simply shown; after the
 * group's last step the server is told that the guide group is done (sendRefresh), whose answer
 * closes the guides.
 */
public class ChargeDialogOkListener implements View.OnClickListener {
	final GuideDialog dialog;

	public ChargeDialogOkListener(GuideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int counter = dialog.getStepCounter();
		dialog.doStepAction(counter + 1);
		if (dialog.getStepCounter() == counter) {
			dialog.runGuideStep(counter + 1);
		}
		if (dialog.getStepCounter() == counter) {
			dialog.sendRefresh();
		}
	}
}
