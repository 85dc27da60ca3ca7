package com.evnomex.gameguider;

import android.view.View;

/** The guide's skip button: asks whether to leave the tutorial. */
public class UseGoldClickListener implements View.OnClickListener {
	final GuideDialog dialog;

	public UseGoldClickListener(GuideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.showEscapeConfirm();
	}
}
