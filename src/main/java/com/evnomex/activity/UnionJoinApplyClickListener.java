/*
 * Sends a request to join a union by name. The trimmed name is kept in activity.unionName, and an
 * empty name gets a toast. Otherwise, a join request carrying the name and an AL_APPLY_TO_JOIN
 * command is sent while a waiting dialog is shown.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.JoinUnionRequestBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.TextNumberMessage;
import com.evnomex_8849.hszg.R;

class UnionJoinApplyClickListener implements View.OnClickListener {
	final UnionNoJoinActivity activity;
	UnionJoinApplyClickListener(UnionNoJoinActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.unionName = activity.unionNameInput.getText().toString().trim();
		// A name made only of whitespace trims to length zero and is rejected like an empty one.
		if(activity.unionName.length()<=0)
		{
			Toast.makeText(activity, activity.getString(R.string.inputUnionName), Toast.LENGTH_SHORT).show();
		}
		else
		{
			JoinUnionRequestBuilder joinBuilder = TextNumberMessage.newBuilder();
			joinBuilder.setName(activity.unionName);
			
			MessageBuilder unionBuilder = MessageBuilderFactory.newBuilder();
			unionBuilder.setType(RequestType.AL_APPLY_TO_JOIN);
			unionBuilder.setId(1111L);
			
			// Here the command is passed already built, whereas the recall and reinforce senders
			// pass the builder itself.
			joinBuilder.setCmd(unionBuilder.build());
			
			// Sent through the one-argument sendPacket, without the numeric code the recall and
			// reinforce requests pass.
			MessageSender.sendPacket(joinBuilder.build());
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
	}

}
