package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnomex.game.ApplyEntry;

/**
 * The write-mail button of a player dialog (friend list, player search; tag = the row's index):
 * opens a private mail (type 5) to that player.
 */
public class WriteMailListener implements View.OnClickListener {
	final FriendsActivity friends;
	final SeekFriendsActivity seek;

	public WriteMailListener(FriendsActivity activity) {
		this.friends = activity;
		this.seek = null;
	}

	public WriteMailListener(SeekFriendsActivity activity) {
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
		Intent intent = new Intent(activity, MailreplyActivity.class);
		intent.putExtra("mailtype", 5);
		intent.putExtra("name", entry.name);
		activity.startActivity(intent);
	}
}
