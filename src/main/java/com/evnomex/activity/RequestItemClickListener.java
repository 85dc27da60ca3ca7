/*
 * Treats the clicked row's view id as an index into GameManager's queue list and opens the
 * requester dialog with that entry and index.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ApplyEntry;
import com.evnomex.game.GameManager;

import java.util.List;

/** A friend request row (id = its index): shows the requester's dialog. */
public class RequestItemClickListener implements View.OnClickListener {
	final RequestFriendsActivity activity;

	public RequestItemClickListener(RequestFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		List<ApplyEntry> list = GameManager.getInstance().getQueueList().entries;
		// An id that is negative or past the list's end is ignored.
		if (index >= 0 && index < list.size()) {
			activity.showRequestDialog(list.get(index), index);
		}
	}
}
