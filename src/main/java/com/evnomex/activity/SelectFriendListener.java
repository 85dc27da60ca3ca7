package com.evnomex.activity;

import android.view.View;

/** The forward dialog's select-friend button: shows the friend picker. */
public class SelectFriendListener implements View.OnClickListener {
	final MailviewActivity activity;

	public SelectFriendListener(MailviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleWaitDialog();
	}
}
