package com.evnomex.activity;

import android.view.View;

/** The mail view's forward button: shows the forward dialog. */
public class ForwardClickListener implements View.OnClickListener {
	final MailviewActivity activity;

	public ForwardClickListener(MailviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showForwardDialog();
	}
}
