package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ApplyEntry;
import com.evnomex.game.GameManager;

import java.util.List;

/**
 * A player row (or its see button) of the friend list or the player search: the view's id is the
 * row's index; opens that player's dialog.
 */
public class FriendItemClickListener implements View.OnClickListener {
	final FriendsActivity friends;
	final SeekFriendsActivity seek;

	public FriendItemClickListener(FriendsActivity activity) {
		this.friends = activity;
		this.seek = null;
	}

	public FriendItemClickListener(SeekFriendsActivity activity) {
		this.friends = null;
		this.seek = activity;
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		ApplyEntry entry = entryAt(friends, seek, index);
		if (entry == null) {
			return;
		}
		if (friends != null) {
			friends.showFriendDetail(entry, index);
		} else {
			seek.showFriendDialog(entry, index);
		}
	}

	/** The friend (friend list) or found player (search) at index, or null. */
	static ApplyEntry entryAt(FriendsActivity friends, SeekFriendsActivity seek, int index) {
		List<ApplyEntry> list = friends != null ? GameManager.getInstance().getApplyList().applyEntries
				: GameManager.getInstance().getStateInfo().entries;
		return index >= 0 && index < list.size() ? list.get(index) : null;
	}
}
