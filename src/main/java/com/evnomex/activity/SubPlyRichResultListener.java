/*
 * Sends one friendship packet for the result of a player dialog. It reads the player id and name
 * from the result intent. Request code 7 builds a make-friend request with both values, and any
 * other code builds a dissolve-friendship request with the id only. The header and the body carry
 * the same id.
 */
package com.evnomex.activity;

import android.content.Intent;

import com.evnomex.gameview.GameViewResultListener;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.DissolveFriendshipBuilder;
import com.evnomex.proto.DissolveFriendshipFactory;
import com.evnomex.proto.FriendReq;
import com.evnomex.proto.FriendReqBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;

public class SubPlyRichResultListener implements GameViewResultListener {
	final SubPlyRichActivity activity;
	
	public SubPlyRichResultListener(final SubPlyRichActivity pParent) {
		activity = pParent;
	}
	
	@Override
	public void onResult(int requestCode, Intent data) {
		// The id defaults to 0 when the extra is missing, and that value is sent as it is.
		long playerId = data.getLongExtra("playerid", 0);
		String playerName = data.getStringExtra("playername");

		// Only 7 selects the friend request; every other code, not just one specific code,
		// dissolves the friendship.
		if(7 == requestCode) {
			FriendReqBuilder builder = FriendReq.newBuilder();
			MessageBuilder mb = MessageBuilderFactory.newBuilder();
			mb.setRequestType(RequestType.MAKE_FRIEND);
			mb.setPlayerId(playerId);
			builder.setHeader(mb);
			builder.setPlayerId(playerId);
			builder.setPlayerName(playerName);
			MessageSender.sendPacket(builder.build());
		} else {
			DissolveFriendshipBuilder builder = DissolveFriendshipFactory.newBuilder();
			// The request type set in the header selects the dissolve action; the header is
			// attached to the body built above.
			MessageBuilder mb = MessageBuilderFactory.newBuilder();
			mb.setRequestType(RequestType.DISSOLVE_FRIENDSHIP);
			mb.setPlayerId(playerId);
			builder.setHeader(mb);
			builder.setPlayerId(playerId);
			MessageSender.sendPacket(builder.build());
		}
	}
	
	
}
