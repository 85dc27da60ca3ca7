/*
 * Sends a request to join the alliance currently shown on the info screen. The alliance id comes
 * from the activity's allianceInfo, the wrapper message is tagged AL_APPLY_TO_JOIN, and a wait
 * dialog covers the screen until the answer arrives. The listener does no checks of its own before
 * sending.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.JoinUnionRequestBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.TextNumberMessage;
import com.evnomex_8849.hszg.R;

public class UnionInfoApplyClickListener implements View.OnClickListener
{
	final UnionInfoActivity activity;

	public UnionInfoApplyClickListener(UnionInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{	
		//申请加入联盟
		JoinUnionRequestBuilder requestBuilder = TextNumberMessage.newBuilder();
		requestBuilder.setAllianceId(activity.allianceInfo.id);
		MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
		messageBuilder.setRequestType(RequestType.AL_APPLY_TO_JOIN);
		requestBuilder.setMessage(messageBuilder);
        
		MessageSender.sendPacket(requestBuilder.build());
        
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));		
	}

}
