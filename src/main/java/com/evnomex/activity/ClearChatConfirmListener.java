package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.game.ChatMessageList;
import com.evnomex.game.GameManager;

/**
 * OK in the clear-chat dialog: empties the shown channel's history (1 world, 2 alliance, else
 * private) and redraws it. The lists are saved when the chat closes.
 */
public class ClearChatConfirmListener implements DialogInterface.OnClickListener {
	final ChatActivity activity;

	public ClearChatConfirmListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GameManager game = GameManager.getInstance();
		ChatMessageList list;
		if (activity.currentChannel == 1) {
			list = game.getNameData();
		} else if (activity.currentChannel == 2) {
			list = game.getDescData();
		} else {
			list = game.getExtraData();
		}
		list.clear();
		activity.refreshChannel();
	}
}
