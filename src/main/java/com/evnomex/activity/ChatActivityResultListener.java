/*
 * Turns results returned to the chat screen into friend requests. Result id 7 sends MAKE_FRIEND
 * with the returned player id and name. Any other id sends DISSOLVE_FRIENDSHIP for that player id.
 * Both put the target id in both header and body and go out through sendPacket.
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

/**
 * 聊天类返回事件触发类 
 */
public class ChatActivityResultListener implements GameViewResultListener {

	final ChatActivity activity;

	public ChatActivityResultListener(ChatActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onResult(int id, Intent res) {
		// A missing playerid extra defaults to 0 and is sent as is; res itself must not be null.
		long playerid = res.getLongExtra("playerid", 0L);
		String playername = res.getStringExtra("playername");
		if (7 == id) {
			FriendReqBuilder proBuilder = FriendReq.newBuilder();
			MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();
			msgBuilder.setType(RequestType.MAKE_FRIEND);
			msgBuilder.setPlayerId(playerid);
			proBuilder.setHeader(msgBuilder);
			proBuilder.setPlayerId(playerid);
			proBuilder.setPlayerName(playername);
			MessageSender.sendPacket(proBuilder.build());
		}
		else {
			DissolveFriendshipBuilder proBuilder = DissolveFriendshipFactory.newBuilder();
			MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();
			msgBuilder.setType(RequestType.DISSOLVE_FRIENDSHIP);
			msgBuilder.setPlayerId(playerid);
			proBuilder.setHeader(msgBuilder);
			proBuilder.setPlayerId(playerid);
			MessageSender.sendPacket(proBuilder.build());
		}
	}

}
