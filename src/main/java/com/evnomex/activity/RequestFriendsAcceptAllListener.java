/*
 * Accepts every pending friend request at once. The player ids of all entries in the request queue
 * are gathered into one list and sent in a single reply with accept set to true, and a waiting
 * dialog then covers the screen.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ApplyEntry;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部同意点击响应事件
 *
 */
public class RequestFriendsAcceptAllListener implements View.OnClickListener
{
	final RequestFriendsActivity activity;
	public RequestFriendsAcceptAllListener(RequestFriendsActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		List<Long> playerIds = new ArrayList<Long>();
		List<ApplyEntry> applyEntrys = activity.gameData.getQueueList().entries;
		// With an empty queue nothing is sent and no waiting dialog appears.
		if(applyEntrys.size()>0)
		{
			for(int i = 0; i < applyEntrys.size(); i++)
			{
				ApplyEntry applyEntry = applyEntrys.get(i);
				// Each id is boxed into a Long, because the reply call takes a List<Long>.
				playerIds.add(new Long(applyEntry.playerId));
			}
			MessageSender.sendReplyMakeFriend(playerIds, true);
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}		
	}
}
