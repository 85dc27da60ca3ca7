package com.evnomex.activity;

import android.view.View;

/** The private chat's recipient button: shows the friend picker. */
public class ChatSelectPlayerClickListener implements View.OnClickListener {
	final ChatActivity activity;

	public ChatSelectPlayerClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showEmotePanel();
	}
}
