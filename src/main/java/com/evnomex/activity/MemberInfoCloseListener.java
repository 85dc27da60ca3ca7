/*
 * Click handler that closes the member dialog by calling dismissMemberInfoDialog on the
 * UnionSeeMemberActivity it was built with.
 */
package com.evnomex.activity;

import android.view.View;

/**
 * Close button of the member dialog.
 */
class MemberInfoCloseListener implements View.OnClickListener {

	final UnionSeeMemberActivity activity;

	MemberInfoCloseListener(UnionSeeMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissMemberInfoDialog();
	}
}
