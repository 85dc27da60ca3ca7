package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * The loudspeaker dialog is kept and shown again; when it closes its text is cleared, so the next
 * use starts empty.
 */
public class FeedbackDismissListener implements DialogInterface.OnDismissListener {

	final GenericPropActivity activity;

	public FeedbackDismissListener(GenericPropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.feedbackInput.setText("");
	}
}
