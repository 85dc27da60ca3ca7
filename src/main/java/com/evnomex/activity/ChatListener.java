package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnomex.game.ApplyEntry;

/**
 * The chat button of a player dialog (friend list, player search; tag = the row's index): opens
 * the private chat with that player ("playerid", "playername").
 */
public class ChatListener implements View.OnClickListener {
	final FriendsActivity friends;
	final SeekFriendsActivity seek;

	public ChatListener(FriendsActivity activity) {
		this.friends = activity;
		this.seek = null;
	}

	public ChatListener(SeekFriendsActivity activity) {
		this.friends = null;
		this.seek = activity;
	}

	@Override
	public void onClick(View v) {
		ApplyEntry entry = FriendItemClickListener.entryAt(friends, seek, ((Integer) v.getTag()).intValue());
		if (entry == null) {
			return;
		}
		Activity activity = friends != null ? friends : seek;
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("playerid", entry.playerId);
		intent.putExtra("playername", entry.name);
		activity.startActivity(intent);
	}
}
