package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.game.ChatState;
import com.evnomex.network.MessageSender;

/**
 * "Reconnect" of the reconnect dialog: opens the game-world socket again on the address the login
 * gave, and shows the waiting tip until an answer arrives.
 */
public class ReconnectListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	public ReconnectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MessageSender.sendToSocket("SOCKETID_GAMEWORLD", ChatState.sessionId, ChatState.sessionToken);
		activity.showNetTipDialog(null);
	}
}
