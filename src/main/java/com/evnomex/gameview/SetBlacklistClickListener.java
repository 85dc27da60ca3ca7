package com.evnomex.gameview;

import android.view.View;

/** The blacklist button of a player not on the blacklist: asks first (showBlacklistConfirm). */
class SetBlacklistClickListener implements View.OnClickListener {
	final FriendInfoDialog dialog;

	SetBlacklistClickListener(FriendInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.showBlacklistConfirm();
	}
}
