package com.evnomex.gameguider;

import android.content.DialogInterface;

/** Cancel or OK of one of the guide's questions and notes: closes it, the guide stays as it is. */
public class EscapeCancelListener implements DialogInterface.OnClickListener {
	final GuideDialog dialog;

	public EscapeCancelListener(GuideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface confirm, int which) {
		confirm.dismiss();
	}
}
