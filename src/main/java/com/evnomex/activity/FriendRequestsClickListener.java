package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/** The friend list's requests button: opens the friend requests (request 1). */
public class FriendRequestsClickListener implements View.OnClickListener {
	final FriendsActivity activity;

	public FriendRequestsClickListener(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, RequestFriendsActivity.class), 1);
	}
}
