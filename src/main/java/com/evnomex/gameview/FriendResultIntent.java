package com.evnomex.gameview;

import android.content.Intent;

/** The player a friend dialog shows, as the extras its callbacks receive. */
final class FriendResultIntent {
	private FriendResultIntent() {
	}

	static Intent of(FriendInfoDialog dialog) {
		Intent intent = new Intent();
		intent.putExtra("playerid", dialog.friendInfo.playerId);
		intent.putExtra("playername", dialog.friendInfo.name);
		return intent;
	}
}
