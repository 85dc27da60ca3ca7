/*
 * Rejects one friend request from inside an open dialog. The dialog is dismissed first, then the
 * requester at the tagged position is rejected with accept set to false, and a waiting dialog is
 * shown.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ApplyEntry;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关闭对话框后拒绝点击响应事件
 *
 */
public class RequestFriendsRejectRefreshListener implements View.OnClickListener
{
	final RequestFriendsActivity activity;
	public RequestFriendsRejectRefreshListener(RequestFriendsActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// Closing the current dialog first keeps it from staying under the waiting dialog.
		activity.dismissDialog();
		int position = (Integer)v.getTag();//取得listview的position
		// The tag must hold a valid Integer queue position.
		ApplyEntry applyEntry = activity.gameData.getQueueList().entries.get(position);//取得请求者
		List<Long> playerIds = new ArrayList<Long>();
		playerIds.add(new Long(applyEntry.playerId));
		MessageSender.sendReplyMakeFriend(playerIds, false);
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}

}
