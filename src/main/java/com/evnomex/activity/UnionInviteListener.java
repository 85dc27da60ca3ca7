/*
 * Sends a join invitation by player name. It trims the typed name into the activity's shared
 * inviteText and shows a tip if nothing is left. Otherwise it sends an AL_INVITE_TO_JOIN request
 * and shows a wait dialog.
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

class UnionInviteListener implements View.OnClickListener {
	final UnionActivity activity;

	UnionInviteListener(UnionActivity context) {
		activity = context;
	}

	public void onClick(View arg0) {
		activity.inviteText = activity.inviteNameInput.getText().toString();
		activity.inviteText = activity.inviteText.trim();
		// A name of only spaces trims to empty and is refused like a blank box; inviteText keeps
		// the trimmed value either way.
		if(activity.inviteText.length() <= 0){
			Toast.makeText(activity, activity.getString(R.string.inputPlayerNameTip), Toast.LENGTH_SHORT).show();
		}else{
			UnionInviteBuilder builder = UnionInviteRequests.newBuilder();
			builder.setPlayerName(activity.inviteText);
			MessageBuilder headerBuilder = MessageBuilderFactory.newBuilder();
			headerBuilder.setRequestType(RequestType.AL_INVITE_TO_JOIN);
			headerBuilder.setSourceId(1111);
			builder.setHeader(headerBuilder.build());
			MessageSender.sendPacket(builder.build());
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
	}
}
