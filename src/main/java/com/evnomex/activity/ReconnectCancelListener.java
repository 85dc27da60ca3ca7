package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * "Cancel" of the reconnect dialog: without a connection the game cannot go on, so the exit
 * dialog is offered.
 */
public class ReconnectCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	public ReconnectCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showExitDialog();
	}
}
