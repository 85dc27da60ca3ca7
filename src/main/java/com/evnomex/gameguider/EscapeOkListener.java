package com.evnomex.gameguider;

import android.content.DialogInterface;

/** OK of "leave the tutorial?": the server is told the tutorial is done; its reply closes the guides. */
public class EscapeOkListener implements DialogInterface.OnClickListener {
	final GuideDialog dialog;

	public EscapeOkListener(GuideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface confirm, int which) {
		confirm.dismiss();
		dialog.sendRefresh();
	}
}
