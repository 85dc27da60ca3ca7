package com.evnomex.activity;

import android.view.View;

/**
 * Close button of the loudspeaker dialog of the prop screen: closes the dialog, nothing is sent.
 */
public class FeedbackCloseListener implements View.OnClickListener {

	final GenericPropActivity activity;

	public FeedbackCloseListener(GenericPropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.feedbackDialog.dismiss();
	}
}
