package com.evnomex.activity;

import android.view.View;

/** The mail form's find-friend button: shows the friend picker. */
public class FindFriendClickListener implements View.OnClickListener {
	final MailreplyActivity activity;

	public FindFriendClickListener(MailreplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showFriendPicker();
	}
}
