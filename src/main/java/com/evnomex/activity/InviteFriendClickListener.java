package com.evnomex.activity;

import android.view.View;

/** The invite button of the friend list, of the alliance members or of the alliance hall: opens the invite dialog. */
public class InviteFriendClickListener implements View.OnClickListener {
	final FriendsActivity friends;
	final UnionSeeMemberActivity members;
	final UnionActivity hall;

	public InviteFriendClickListener(FriendsActivity activity) {
		this.friends = activity;
		this.members = null;
		this.hall = null;
	}

	public InviteFriendClickListener(UnionSeeMemberActivity activity) {
		this.friends = null;
		this.members = activity;
		this.hall = null;
	}

	public InviteFriendClickListener(UnionActivity activity) {
		this.friends = null;
		this.members = null;
		this.hall = activity;
	}

	@Override
	public void onClick(View v) {
		if (friends != null) {
			friends.showInviteDialog();
		} else if (members != null) {
			members.showInviteDialog();
		} else {
			hall.showInviteDialog();
		}
	}
}
