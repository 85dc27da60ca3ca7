/*
 * Switches the chat screen to channel 0, the private channel in ChatSendClickListener, clearing
 * the new-message flag and updating tabs before switching.
 */
package com.evnomex.activity;

import android.view.View;

/**
 * 聊天切换到私聊频道事件触发类
 */
class ChatModeResetListener implements View.OnClickListener {

	final ChatActivity activity;

	ChatModeResetListener(ChatActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hasPlayerNewMessage = false;
		activity.currentChannel = 0;
		activity.updateTabs(activity.currentChannel);
		activity.switchChannel(activity.currentChannel);
	}

}
