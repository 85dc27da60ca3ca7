package com.evnomex.gameview;

import android.content.Intent;
import android.view.View;

import com.evnomex.activity.MailreplyActivity;

/**
 * The write-mail button: the opening screen's mail callback gets the player; without one a
 * private mail to the player is opened.
 */
class WriteMailClickListener implements View.OnClickListener {
	final FriendInfoDialog dialog;

	WriteMailClickListener(FriendInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.mailCallback != null) {
			dialog.mailCallback.onResult(0, FriendResultIntent.of(dialog));
		} else {
			Intent intent = new Intent(dialog.context, MailreplyActivity.class);
			intent.putExtra("mailtype", 5);
			intent.putExtra("name", dialog.friendInfo.name);
			dialog.context.startActivity(intent);
		}
	}
}
