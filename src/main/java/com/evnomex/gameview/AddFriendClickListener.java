package com.evnomex.gameview;

import android.view.View;

/**
 * The add/delete friend button: the opening screen's friend callback gets 7 (add) or 8 (delete),
 * with the player, and the dialog closes.
 */
class AddFriendClickListener implements View.OnClickListener {
	final FriendInfoDialog dialog;

	AddFriendClickListener(FriendInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.friendCallback != null) {
			dialog.friendCallback.onResult(dialog.friendButtonState, FriendResultIntent.of(dialog));
		}
	}
}
