/*
 * Requests the previous page of the alliance list, wrapping from the first page to the last, and
 * shows a wait dialog while the reply is pending.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.AllianceListRequestBuilder;
import com.evnomex.proto.AllianceListRequestFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

public class UnionListPrevClickListener  implements View.OnClickListener
{
	final UnionListActivity activity;

	public UnionListPrevClickListener(UnionListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		AllianceListRequestBuilder sendBuilder  = AllianceListRequestFactory.newBuilder();
		// A single page, or none, leaves nothing to page through, so no request is sent.
		if(activity.totalPage > 1)
		{
			// Pages are zero-based. With totalPage 5, a curPage of 0 asks for page 4, and a
			// curPage of 3 asks for page 2.
			if(activity.curPage == 0)//到头，设置为最后一页
			{
				sendBuilder.setPage(activity.totalPage - 1);
			}
			else
			{
				sendBuilder.setPage(activity.curPage - 1);//上一页
			}			
			MessageBuilder builder = MessageBuilderFactory.newBuilder();
	        builder.setRequestType(RequestType.AL_GET_ALLIANCE_LIST);
	        sendBuilder.setMessage(builder);
			
	        MessageSender.sendPacket(sendBuilder.build());
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}	
	}
}
