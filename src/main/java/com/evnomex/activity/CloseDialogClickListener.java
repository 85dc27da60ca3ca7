package com.evnomex.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of a dialog a screen shows: dismisses it (its dismiss listener, if any, drops
 * the screen's reference so the next open builds it anew).
 */
public class CloseDialogClickListener implements View.OnClickListener {
	final Dialog dialog;
	final ChangePasswordClickListener owner;

	public CloseDialogClickListener(Dialog dialog) {
		this.dialog = dialog;
		this.owner = null;
	}

	/** The change-password dialog, held by the account screen. */
	public CloseDialogClickListener(ChangePasswordClickListener owner) {
		this.dialog = null;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Dialog d = owner != null ? owner.activity.dialog : dialog;
		if (d != null) {
			d.dismiss();
		}
	}
}
