package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/** The friend list's "see players" button: opens the player search (request 1). */
public class CasualSeeClickListener implements View.OnClickListener {
	final FriendsActivity activity;

	public CasualSeeClickListener(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, SeekFriendsActivity.class), 1);
	}
}
