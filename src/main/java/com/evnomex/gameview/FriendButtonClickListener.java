package com.evnomex.gameview;

import android.content.Intent;
import android.view.View;

import com.evnomex.activity.FriendsActivity;

/** The friends button of the player selector: opens the friends screen and closes the selector. */
class FriendButtonClickListener implements View.OnClickListener {
	final PlayerSelectDialog dialog;

	FriendButtonClickListener(PlayerSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.context.startActivity(new Intent(dialog.context, FriendsActivity.class));
	}
}
