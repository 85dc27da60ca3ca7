package com.evnomex.gameview;

import android.view.View;

/** The blacklist button of a blacklisted player: the blacklist callback gets 0 (remove) with the player. */
class RemoveBlacklistClickListener implements View.OnClickListener {
	final FriendInfoDialog dialog;

	RemoveBlacklistClickListener(FriendInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.blacklistCallback != null) {
			dialog.blacklistCallback.onResult(0, FriendResultIntent.of(dialog));
		}
	}
}
