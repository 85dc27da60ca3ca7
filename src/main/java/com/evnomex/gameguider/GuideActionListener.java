package com.evnomex.gameguider;

import android.view.View;

/**
 * A button of a guided screen that the guide points at (train, speed up, learn, build, OK): a
 * click does what the guide's next step does, as a click on its highlight would.
 */
class GuideActionListener implements View.OnClickListener {
	final Object screen;

	GuideActionListener(Object screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		GuideDialog dialog = GuideDialog.instance;
		if (dialog != null) {
			new ChargeDialogOkListener(dialog).onClick(v);
		}
	}
}
