/*
 * Sends a chat message typed into the activity's feedback input. Text that is empty after trimming
 * is ignored. Otherwise the text goes through the sensitive-word filter, a copy is added to the
 * game manager's description data, and a loudspeaker chat request is sent to the server, followed
 * by a waiting dialog.
 */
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
import com.evnomex.util.SensitiveWordFilter;
import com.evnomex_8849.hszg.R;

public class ChatSendListener implements View.OnClickListener
{
    final GenericPropActivity activity;

    public ChatSendListener(GenericPropActivity activity)
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View arg0)
    {
        // Trimming means input made only of spaces counts as empty and sends nothing.
        String inputText = activity.feedbackInput.getText().toString().trim();
        if (inputText.length() > 0)
        {
            PlayerInfo si = GameManager.getInstance().getPlayerInfo();
            SensitiveWordFilter sf = SensitiveWordFilter.getInstance();
            String filteredText = sf.filter(inputText);
            ChatMsgBuilder cb = ChatMessage.newBuilder();
            cb.setSenderId(si.playerId);
            cb.setSenderName(si.playerName);
            cb.setContent(filteredText);
            cb.setSendTime(System.currentTimeMillis());
            // the local copy is built before the chat type is set
            ChatMessage cm = cb.build();
            cb.setChatType(ChatType.CHT_LOUDSPEAKER);
            GameManager.getInstance().getDescData().add(cm);
            MessageBuilder mq = MessageBuilderFactory.newBuilder();
            mq.setRequestType(RequestType.CHAT);
            mq.setClientId(2002L);
            // The header carries the CHAT request type and client id 2002. Because the same
            // builder is reused, the header and the loudspeaker type appear only in the request
            // built next, not in the copy already stored.
            cb.setHeader(mq);
            ChatMessage request = cb.build();
            MessageSender.sendPacket(request);
            // The waiting dialog is shown only after the packet has been handed to MessageSender.
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
    }

}
