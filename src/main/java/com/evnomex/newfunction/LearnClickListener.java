package com.evnomex.newfunction;

import android.app.Dialog;
import android.view.View;

/** The close and OK buttons of a reward dialog: the rewards are already given, so both close it. */
public class LearnClickListener implements View.OnClickListener {
	final Dialog dialog;

	public LearnClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
