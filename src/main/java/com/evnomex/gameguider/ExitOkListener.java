package com.evnomex.gameguider;

import android.app.Activity;
import android.content.DialogInterface;

import com.evnomex.network.MessageSender;

import common.ActivityHolder;

/** OK of the guide's "exit the game?": the network is shut down and the game's screens close. */
public class ExitOkListener implements DialogInterface.OnClickListener {
	final GuideDialog dialog;

	public ExitOkListener(GuideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface confirm, int which) {
		confirm.dismiss();
		dialog.dismiss();
		MessageSender.unregisterListener();
		if (dialog.context instanceof Activity) {
			((Activity) dialog.context).finish();
		}
		if (ActivityHolder.activity != null) {
			ActivityHolder.activity.finish();
		}
	}
}
