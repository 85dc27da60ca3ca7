package com.evnomex.gameview;

import android.content.DialogInterface;

/** OK of "put this player on the blacklist?": the blacklist callback gets 1 with the player. */
class ConfirmBlacklistClickListener implements DialogInterface.OnClickListener {
	final FriendInfoDialog dialog;

	ConfirmBlacklistClickListener(FriendInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface confirm, int which) {
		confirm.dismiss();
		dialog.dismiss();
		if (dialog.blacklistCallback != null) {
			dialog.blacklistCallback.onResult(1, FriendResultIntent.of(dialog));
		}
	}
}
