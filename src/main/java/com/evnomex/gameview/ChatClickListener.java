/*
 * Closes the friend dialog and opens ChatActivity with the shown player's id and name as extras.
 */
package com.evnomex.gameview;

import android.content.Intent;
import android.view.View;

import com.evnomex.activity.ChatActivity;

/** The chat button: opens the chat aimed at this player. */
class ChatClickListener implements View.OnClickListener {
	final FriendInfoDialog dialog;

	ChatClickListener(FriendInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Reuses the extras the dialog's callbacks receive; setClass then points this bare intent
		// at ChatActivity.
		Intent intent = FriendResultIntent.of(dialog);
		intent.setClass(dialog.context, ChatActivity.class);
		dialog.context.startActivity(intent);
	}
}
