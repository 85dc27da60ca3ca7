/*
 * Click handler that invites a player to the union by name. A non-empty trimmed name is wrapped in
 * an invite request that carries an AL_INVITE_TO_JOIN command, the packet is sent, and the wait
 * dialog is shown; an empty name only shows a tip toast.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.UnionInviteBuilder;
import com.evnomex.proto.UnionInviteRequests;
import com.evnomex_8849.hszg.R;

/*
 * 邀请玩家加入联盟
 * **/
class InvitePlayerClickListener implements View.OnClickListener
{
    final UnionSeeMemberActivity activity;

    InvitePlayerClickListener(UnionSeeMemberActivity res)
    {
        activity = res;
    }

    public void onClick(View v)
    {
        // The trimmed name is kept on the activity as inviteName, so it is still there after this
        // click returns.
        activity.inviteName = activity.inviteNameInput.getText().toString().trim();

        if (activity.inviteName.length() > 0)
        {
            UnionInviteBuilder builder = UnionInviteRequests.newBuilder();
            builder.setPlayerName(activity.inviteName);

            MessageBuilder mb = MessageBuilderFactory.newBuilder();
            mb.setRequestType(RequestType.AL_INVITE_TO_JOIN);
            // The command envelope holding the request type is built and attached before the
            // invite itself is built.
            builder.setCmd(mb.build());

            MessageSender.sendPacket(builder.build());
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
        else
        {
            Toast.makeText(activity, activity.getString(R.string.inputPlayerNameTip),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
