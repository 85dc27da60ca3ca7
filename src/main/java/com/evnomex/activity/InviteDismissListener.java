package com.evnomex.activity;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The invite dialog was closed: it is dropped, so the next one starts empty.
 */
class InviteDismissListener implements DialogInterface.OnDismissListener {

	final Activity activity;

	InviteDismissListener(UnionActivity activity) {
		this.activity = activity;
	}

	InviteDismissListener(UnionSeeMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity instanceof UnionActivity) {
			((UnionActivity) activity).dismissInviteDialog();
		} else if (activity instanceof UnionSeeMemberActivity) {
			((UnionSeeMemberActivity) activity).dismissInviteDialog();
		}
	}
}
