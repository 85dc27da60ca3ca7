/*
 * Rejects one friend request. The clicked view's tag gives the row position in the request queue,
 * and that requester's id is sent with accept set to false, followed by a waiting dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ApplyEntry;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 拒绝点击响应事件
 *
 */
public class RequestFriendsRejectListener implements View.OnClickListener 
{
	final RequestFriendsActivity activity;
	public RequestFriendsRejectListener(RequestFriendsActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// The tag must be an Integer that is a valid index into the queue, or the cast or the get
		// call throws.
		int position = (Integer)v.getTag();//取得listview的position
		ApplyEntry applyEntry = activity.gameData.getQueueList().entries.get(position);//取得请求者
		List<Long> playerIds = new ArrayList<Long>();
		playerIds.add(new Long(applyEntry.playerId));
		MessageSender.sendReplyMakeFriend(playerIds, false);
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}

}
