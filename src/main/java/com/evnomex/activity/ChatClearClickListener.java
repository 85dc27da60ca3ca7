/*
 * Hands each click to the chat screen's showClearChatDialog, so nothing is cleared until that
 * dialog is confirmed.
 */
package com.evnomex.activity;

import android.view.View;

/** The chat's clear button: asks first (showClearChatDialog). */
public class ChatClearClickListener implements View.OnClickListener {
	final ChatActivity activity;

	public ChatClearClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showClearChatDialog();
	}
}
