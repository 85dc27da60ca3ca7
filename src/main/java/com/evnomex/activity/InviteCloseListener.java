/*
 * Closes the invite dialog of whichever alliance screen built this listener; the constructors take
 * only those two screen types.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.view.View;

/**
 * Close button of the invite dialog.
 */
class InviteCloseListener implements View.OnClickListener {

	final Activity activity;

	InviteCloseListener(UnionActivity activity) {
		this.activity = activity;
	}

	InviteCloseListener(UnionSeeMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The screen is stored as a plain Activity, so instanceof picks which screen's
		// dismissInviteDialog to call.
		if (activity instanceof UnionActivity) {
			((UnionActivity) activity).dismissInviteDialog();
		} else if (activity instanceof UnionSeeMemberActivity) {
			((UnionSeeMemberActivity) activity).dismissInviteDialog();
		}
	}
}
