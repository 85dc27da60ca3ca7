/*
 * Switches the chat screen to the world channel by setting its currentChannel before redrawing.
 */
package com.evnomex.activity;

import android.view.View;

/** The chat's world tab (channel 1). */
public class ChatWorldClickListener implements View.OnClickListener {
	final ChatActivity activity;

	public ChatWorldClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set first so the two calls below, and later readers such as the clear dialog, see
		// channel 1.
		activity.currentChannel = 1;
		activity.updateTabs(activity.currentChannel);
		activity.switchChannel(activity.currentChannel);
	}
}
