package com.evnomex.activity;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Negative button of a confirm dialog: closes the dialog and sends nothing.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {

	final Activity activity;

	public DialogCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
