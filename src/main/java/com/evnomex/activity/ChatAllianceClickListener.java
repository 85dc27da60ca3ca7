package com.evnomex.activity;

import android.view.View;

/** The chat's alliance tab (channel 2): its new-message mark is cleared. */
public class ChatAllianceClickListener implements View.OnClickListener {
	final ChatActivity activity;

	public ChatAllianceClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hasAllianceNewMessage = false;
		activity.currentChannel = 2;
		activity.updateTabs(activity.currentChannel);
		activity.switchChannel(activity.currentChannel);
	}
}
