package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.FriendReq;
import com.evnomex.proto.FriendReqBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

/**
 * The invite dialog's OK: asks the player of the typed name to be a friend (MAKE_FRIEND, 54).
 * An empty name, or one already on the friend list, sends nothing.
 */
public class InviteClickListener implements View.OnClickListener {
	final FriendsActivity activity;

	public InviteClickListener(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.inviteNameInput.getText().toString().trim();
		if (name.length() <= 0) {
			Toast.makeText(activity, activity.getString(R.string.inputPlayerNameTip), Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.isFriendName(name)) {
			Toast.makeText(activity, activity.getString(R.string.alreadyFriend), Toast.LENGTH_SHORT).show();
			return;
		}
		activity.selectedName = name;
		FriendReqBuilder builder = FriendReq.newBuilder();
		MessageBuilder mb = MessageBuilderFactory.newBuilder();
		mb.setRequestType(RequestType.MAKE_FRIEND);
		builder.setHeader(mb);
		builder.setPlayerName(name);
		MessageSender.sendPacket(builder.build());
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}
}
