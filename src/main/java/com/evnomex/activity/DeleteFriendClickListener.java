/*
 * Sends a dissolve-friendship request for the friend whose list index is the clicked view's tag,
 * then shows the waiting dialog while the server answers.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ApplyEntry;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.DissolveFriendshipBuilder;
import com.evnomex.proto.DissolveFriendshipFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

/** The friend dialog's delete button (tag = the friend's index): ends the friendship (55). */
public class DeleteFriendClickListener implements View.OnClickListener {
	final FriendsActivity activity;

	public DeleteFriendClickListener(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag must hold an Integer index; when entryAt returns null for it, nothing is sent
		// and no dialog opens.
		ApplyEntry entry = FriendItemClickListener.entryAt(activity, null, ((Integer) v.getTag()).intValue());
		if (entry == null) {
			return;
		}
		DissolveFriendshipBuilder builder = DissolveFriendshipFactory.newBuilder();
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setRequestType(RequestType.DISSOLVE_FRIENDSHIP);
		// The friend's id goes into both the header and the request body.
		mb.setPlayerId(entry.playerId);
		builder.setHeader(mb);
		builder.setPlayerId(entry.playerId);
		MessageSender.sendPacket(builder.build());
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}
}
