package com.evnomex.activity;

import android.app.Activity;
import android.view.View;

/** The close button of a reward dialog screen: closes it with a cancelled result. */
public class DialogCloseListener implements View.OnClickListener {
	final Activity activity;

	public DialogCloseListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED, null);
		activity.finish();
	}
}
