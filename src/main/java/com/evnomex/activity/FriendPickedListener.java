package com.evnomex.activity;

import android.content.Intent;
import android.widget.EditText;

import com.evnomex.gameview.GameViewResultListener;

/**
 * A friend picked in the friend picker ("playername"): written into the mail's recipient field
 * (the mail form's or the forward dialog's).
 */
public class FriendPickedListener implements GameViewResultListener {
	final MailreplyActivity reply;
	final MailviewActivity view;

	public FriendPickedListener(MailreplyActivity activity) {
		this.reply = activity;
		this.view = null;
	}

	public FriendPickedListener(MailviewActivity activity) {
		this.reply = null;
		this.view = activity;
	}

	@Override
	public void onResult(int id, Intent result) {
		EditText field = reply != null ? reply.toField : view.friendNameEdit;
		String name = result.getStringExtra("playername");
		if (field != null && name != null) {
			field.setText(name);
			field.setSelection(name.length());
		}
	}
}
