package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ChatMessage;
import com.evnomex.proto.ChatMsgBuilder;
import com.evnomex.proto.ChatType;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

/**
 * Send button of the loudspeaker dialog: the typed text goes out as a world chat message (frame
 * 12) whose header carries the loudspeaker's action id, 2002, which GenericPropActivity.onUseResult
 * checks on the reply (its notice reads the text from the field, so the dialog stays open until
 * then). An empty text sends nothing.
 */
public class FeedbackSendListener implements View.OnClickListener {

	static final long LOUDSPEAKER_ACTION = 2002;

	final GenericPropActivity activity;

	public FeedbackSendListener(GenericPropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.feedbackInput.getText().toString().trim();
		if (text.length() < 1) {
			return;
		}
		PlayerInfo player = GameManager.getInstance().getPlayerInfo();
		MessageBuilder header = MessageBuilderFactory.newBuilder();
		header.setType(RequestType.CHAT);
		header.setActionId(LOUDSPEAKER_ACTION);
		ChatMsgBuilder chat = ChatMessage.newBuilder();
		chat.setHeader(header);
		chat.setChatType(ChatType.CHT_WORLD);
		chat.setPlayerId(player.playerId);
		chat.setPlayerName(player.playerName);
		chat.setContent(text);
		chat.setTime(System.currentTimeMillis());
		MessageSender.sendPacket(chat.build());
		activity.showNetWaitDialog(activity.getString(R.string.Requesting));
	}
}
