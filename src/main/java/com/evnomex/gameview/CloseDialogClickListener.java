package com.evnomex.gameview;

import android.app.Dialog;
import android.view.View;

/** The close button of a dialog. */
class CloseDialogClickListener implements View.OnClickListener {
	final Dialog dialog;

	CloseDialogClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
