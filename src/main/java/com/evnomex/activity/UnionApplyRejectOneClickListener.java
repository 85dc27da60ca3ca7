/*
 * Rejects one application. The button's tag gives the row index, which selects the ApplyEntry, and
 * its player id is sent alone in an audit request marked false, followed by a wait dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.ApplyEntry;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

public class UnionApplyRejectOneClickListener implements View.OnClickListener
{
	final UnionManageApplyListActivity activity;

	public UnionApplyRejectOneClickListener(UnionManageApplyListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The tag must be an Integer set when the row was bound, since a null tag throws on
		// unboxing.
		int index = (Integer) v.getTag();
		ApplyEntry entry = activity.dataManager.getUnitManager().getUnitAt(index);
		List<Long> playerIDs = new ArrayList<Long>();

		playerIDs.add(entry.playerId);
		MessageSender.sendAlAuditMember(playerIDs, false);//拒绝申请
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}
}
