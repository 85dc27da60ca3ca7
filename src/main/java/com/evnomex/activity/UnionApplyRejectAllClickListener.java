/*
 * Rejects every pending alliance application at once. It gathers each ApplyEntry's player id from
 * the unit manager's unitList, sends them in a single audit request with false as the verdict, and
 * shows a wait dialog for the reply.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ApplyEntry;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

public class UnionApplyRejectAllClickListener  implements View.OnClickListener
{
	final UnionManageApplyListActivity activity;

	public UnionApplyRejectAllClickListener(UnionManageApplyListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		List<ApplyEntry> applyList = activity.dataManager.getUnitManager().unitList;
 		List<Long> playerIDs = new ArrayList<Long>();

 		// When the list is empty, no request goes out and no dialog is shown.
 		if (applyList.size() > 0)
 		{
 			for (int n=0; n<applyList.size(); n++)
 	 		{
 	 			ApplyEntry entry = applyList.get(n);
 	 			playerIDs.add(Long.valueOf(entry.playerId));
 	 		}
 			//全部拒绝申请
 	 		MessageSender.sendAlAuditMember(playerIDs, false);//拒绝申请
 	 		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
 		}
	}
}
