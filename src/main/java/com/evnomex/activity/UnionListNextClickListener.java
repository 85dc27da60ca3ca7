/*
 * Requests the next page of the alliance list, wrapping from the last page back to the first, and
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

public class UnionListNextClickListener  implements View.OnClickListener
{
	final UnionListActivity activity;

	public UnionListNextClickListener(UnionListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		AllianceListRequestBuilder sendBuilder  = AllianceListRequestFactory.newBuilder();
		// With one page or none there is nowhere to move, so the click sends nothing.
		if(activity.totalPage > 1)
		{
			// Pages are zero-based. With totalPage 5, a curPage of 4 asks for page 0, while a
			// curPage of 2 asks for page 3; curPage itself is not changed here.
			if(activity.curPage == (activity.totalPage - 1))//到头，设置为第一页
			{
				sendBuilder.setPage(0);
			}
			else
			{
				sendBuilder.setPage(activity.curPage+1);//下一页
			}			
			MessageBuilder builder = MessageBuilderFactory.newBuilder();
	        builder.setRequestType(RequestType.AL_GET_ALLIANCE_LIST);
	        sendBuilder.setMessage(builder);
	        
	        MessageSender.sendPacket(sendBuilder.build());        
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
	}
}
