package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.ApplyEntry;
import com.evnomex.game.GameManager;
import com.evnomex.gameview.GmTextView;

/**
 * A player's name in the chat (a GmTextView carrying "fromid"/"fromname"/"toid"/"toname"): shows
 * that player's dialog, looked up from the server. On one's own line the other party is the
 * recipient; one's own name opens nothing.
 */
public class PlayerClickListener implements View.OnClickListener {
	final ChatActivity activity;

	public PlayerClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = ((GmTextView) v).getGmIntent();
		long self = GameManager.getInstance().getPlayerInfo().playerId;
		long id = i.getLongExtra("fromid", 0);
		String name = i.getStringExtra("fromname");
		if (id == self) {
			id = i.getLongExtra("toid", 0);
			name = i.getStringExtra("toname");
		}
		if (id == 0 || id == self) {
			return;
		}
		ApplyEntry entry = new ApplyEntry();
		entry.playerId = id;
		entry.name = name == null ? "" : name;
		activity.showPlayerSelectDialog(entry, true);
	}
}
