package com.evnomex.activity;

import android.view.View;

/** The invite button of the friend list or of the alliance members: opens the invite dialog. */
public class InviteFriendClickListener implements View.OnClickListener {
	final FriendsActivity friends;
	final UnionSeeMemberActivity members;

	public InviteFriendClickListener(FriendsActivity activity) {
		this.friends = activity;
		this.members = null;
	}

	public InviteFriendClickListener(UnionSeeMemberActivity activity) {
		this.friends = null;
		this.members = activity;
	}

	@Override
	public void onClick(View v) {
		if (friends != null) {
			friends.showInviteDialog();
		} else {
			members.showInviteDialog();
		}
	}
}
