/*
 * Sends the dissolve-alliance request immediately, without any rank check or confirmation of its
 * own, and then shows a wait dialog until the server replies.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class UnionManageLoadClickListener implements View.OnClickListener
{
	final UnionManageActivity activity;

	public UnionManageLoadClickListener(UnionManageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		MessageSender.sendDissolveAlliance();
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}
}
