package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * The member dialog was closed: it is dropped, so the next one is built for the member chosen.
 */
class MemberInfoDismissListener implements DialogInterface.OnDismissListener {

	final UnionSeeMemberActivity activity;

	MemberInfoDismissListener(UnionSeeMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.dismissMemberInfoDialog();
	}
}
