/*
 * Sends the chat input after sensitive-word filtering, throttled by the activity's send counter.
 * Channel 2 is alliance and channel 1 is world; channel 0 is private and needs a target player
 * from the select button's intent. The message is added to the activity's list, stored in
 * GameManager and posted to the main activity. The counter is then reset, a refresh is scheduled
 * and a CHAT packet is sent.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import common.ActivityHolder;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ChatMessage;
import com.evnomex.proto.ChatMsgBuilder;
import com.evnomex.proto.ChatType;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.util.SensitiveWordFilter;
import com.evnomex_8849.hszg.R;

/**
 * 聊天
 */
public class ChatSendClickListener implements View.OnClickListener {

	final ChatActivity activity;

	public ChatSendClickListener(ChatActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		PlayerInfo player = GameManager.getInstance().getPlayerInfo();

		String rawInfoStr = activity.inputEdit.getText().toString().trim();
		String infoStr = SensitiveWordFilter.getInstance().filter(rawInfoStr);

		// 至少1个字符才发送
		if (infoStr.length() < 1) {
			return;
		}

		// 计数器未达到发送间隔，则不允许发送
		if (activity.sendCount < activity.maxSendCount) {
			Toast toast = Toast.makeText(activity, activity.getString(R.string.talkIntervalTips), Toast.LENGTH_SHORT);
			toast.show();
		}
		else {
			ChatMsgBuilder proBuilder = ChatMessage.newBuilder();
			proBuilder.setPlayerId(player.playerId);
			proBuilder.setPlayerName(player.playerName);
			proBuilder.setContent(infoStr);
			proBuilder.setTime(System.currentTimeMillis());
			// Built before the channel's chat type is set; the posted and sent messages come from
			// later builds of proBuilder.
			ChatMessage message = proBuilder.build();

			if (2 == activity.currentChannel) {
				proBuilder.setChatType(ChatType.CHT_ALLIANCE);
				activity.addAllianceMessage(message);

				GameManager.getInstance().getDescData().add(message);

				MainActivity holder = (MainActivity)ActivityHolder.activity;
				if (null != holder) {
					holder.postMessage(8, 173, 0, proBuilder.build(), null);
				}
			}
			else if (1 == activity.currentChannel) {
				proBuilder.setChatType(ChatType.CHT_WORLD);
				activity.addWorldMessage(message);

				GameManager.getInstance().getNameData().add(message);

				MainActivity mainActivity = (MainActivity)ActivityHolder.activity;
				if (null != mainActivity) {
					mainActivity.postMessage(8, 173, 0, proBuilder.build(), null);
				}
			}
			else if (activity.currentChannel == 0) {
				proBuilder.setChatType(ChatType.CHT_PLAYER);
				Intent intent = activity.playerSelectButton.getGmIntent();
				// A target id of 0 or less, including a missing extra, means no player was chosen,
				// so a toast shows and the reset, refresh and packet are all skipped.
				if (intent.getLongExtra("playerid", 0L) > 0) {
					proBuilder.setTargetId(intent.getLongExtra("playerid", 0L));
					proBuilder.setTargetName(intent.getStringExtra("playername"));
					activity.addPlayerMessage(proBuilder.build());

					GameManager.getInstance().getExtraData().add(proBuilder.build());

					proBuilder.setChatType(ChatType.CHT_PLAYER);
					MainActivity holder = (MainActivity)ActivityHolder.activity;
					if (null != holder) {
						holder.postMessage(8, 173, 0, proBuilder.build(), null);
					}
				}
				else {
					Toast toast = Toast.makeText(activity, activity.getString(R.string.plsSelectPerson), Toast.LENGTH_SHORT);
					toast.show();
					return;
				}
			}

			// Resetting the counter starts the next send interval.
			activity.sendCount = 0;

			activity.scheduleRefresh(1000L);

			MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();
			msgBuilder.setType(RequestType.CHAT);
			// The header is added last, so the packet built here carries the chat type, target and
			// content set above.
			proBuilder.setHeader(msgBuilder);
			MessageSender.sendPacket(proBuilder.build());
		}
	}

}
