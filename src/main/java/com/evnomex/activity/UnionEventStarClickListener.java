/*
 * Switches the alliance-event screen between its one-, two- and three-star tabs. The tapped
 * button's id picks the tab number stored in selectedTab and the matching StarLevel. A fresh
 * AL_GET_ALLIANCE_EVENTS request for that level is then sent, with a wait dialog shown until the
 * reply arrives.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.AllianceEventsRequestBuilder;
import com.evnomex.proto.AllianceEventsRequestFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.StarLevel;
import com.evnomex_8849.hszg.R;

public class UnionEventStarClickListener implements View.OnClickListener
{
	final UnionEventActivity activity;

	public UnionEventStarClickListener(UnionEventActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// Each branch builds its own request, and the three branches differ only in the tab number
		// and the star level.
		if(v.getId() == R.id.btn_threeStar)//三星
		{
			activity.selectedTab = 3;
			AllianceEventsRequestBuilder sendBuilder  = AllianceEventsRequestFactory.newBuilder();
			MessageBuilder builder = MessageBuilderFactory.newBuilder();
			builder.setRequestType(RequestType.AL_GET_ALLIANCE_EVENTS);	
			sendBuilder.setMessage(builder);
			sendBuilder.setStarLevel(StarLevel.AES_THREE_STAR);
		        
	        MessageSender.sendPacket(sendBuilder.build());
		    activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
		else if(v.getId() == R.id.btn_twoStar)
		{
			activity.selectedTab = 2;
			AllianceEventsRequestBuilder sendBuilder  = AllianceEventsRequestFactory.newBuilder();
			MessageBuilder builder = MessageBuilderFactory.newBuilder();
			builder.setRequestType(RequestType.AL_GET_ALLIANCE_EVENTS);	
			sendBuilder.setMessage(builder);
			sendBuilder.setStarLevel(StarLevel.AES_TWO_STAR);
		        
	        MessageSender.sendPacket(sendBuilder.build());
		    activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
		else if(v.getId() == R.id.btn_oneStar)
		{
			activity.selectedTab = 1;
			AllianceEventsRequestBuilder sendBuilder  = AllianceEventsRequestFactory.newBuilder();
			MessageBuilder builder = MessageBuilderFactory.newBuilder();
			builder.setRequestType(RequestType.AL_GET_ALLIANCE_EVENTS);	
			sendBuilder.setMessage(builder);
			sendBuilder.setStarLevel(StarLevel.AES_ONE_STAR);
		        
	        MessageSender.sendPacket(sendBuilder.build());
		    activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
		
		// This runs on every click, including for a view id that matches no branch. In that case
		// no request goes out and selectedTab keeps its previous value, so the buttons are redrawn
		// from the current tab.
		activity.updateTabButtons();
	}
}
