/*
 * Handles a click on a candidate row in the friend-search list by sending a make-friend request
 * for that candidate. The clicked view's tag must hold an Integer index into the game manager's
 * state-info entries. The request carries a one-element id list and a header typed MAKE_FRIEND.
 * Nothing is sent, and no wait dialog appears, when hasFriend reports that the player is already a
 * friend.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ApplyEntry;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.FriendReq;
import com.evnomex.proto.FriendReqBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class AddFriendClickListener implements android.view.View.OnClickListener {

	final SeekFriendsActivity activity; 
	public AddFriendClickListener(SeekFriendsActivity sa) {
		activity = sa;
	}

	@Override
	public void onClick(View v) {
		int index = ((Integer) v.getTag()).intValue();
		final ApplyEntry subApplyInfo = activity.gameManager
				.getStateInfo().entries.get(index);
		if (!activity.hasFriend(subApplyInfo.playerId)) {
			ArrayList<Long> ids = new ArrayList<Long>();
			ids.add( new Long( subApplyInfo.playerId ) );
			FriendReqBuilder builder = FriendReq.newBuilder();
			builder.setIds(ids);
			MessageBuilder ib = MessageBuilderFactory.newBuilder();
			ib.setType(RequestType.MAKE_FRIEND);
			builder.setHeader(ib);
			MessageSender.sendPacket(builder.build());
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}

		return;

	}

}
