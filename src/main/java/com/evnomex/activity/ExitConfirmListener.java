package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.network.MessageSender;

/**
 * OK of the exit dialog: leaves the game. The network is shut down and the main screen closes.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	public ExitConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MessageSender.unregisterListener();
		activity.finish();
	}
}
