package com.evnomex.activity;

import android.view.View;

/**
 * Alliance hall: opens the invite dialog.
 */
class InviteFriendListener implements View.OnClickListener {

	final UnionActivity activity;

	InviteFriendListener(UnionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showInviteDialog();
	}
}
