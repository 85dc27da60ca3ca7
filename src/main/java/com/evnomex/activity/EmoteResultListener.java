/*
 * Copies the friend chosen in the picker into the chat's player button, whose label shows the name
 * and whose intent carries the id and name.
 */
package com.evnomex.activity;

import android.content.Intent;

import com.evnomex.gameview.GameViewResultListener;

/** A friend picked for the private chat: becomes the recipient ("playerid", "playername"). */
public class EmoteResultListener implements GameViewResultListener {
	final ChatActivity activity;

	public EmoteResultListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int id, Intent result) {
		Intent i = activity.playerSelectButton.getGmIntent();
		String name = result.getStringExtra("playername");
		activity.playerSelectButton.setText(name);
		// A result without "playerid" leaves the recipient id at 0.
		i.putExtra("playerid", result.getLongExtra("playerid", 0));
		i.putExtra("playername", name);
	}
}
