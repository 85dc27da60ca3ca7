/*
 * On click, calls MessageSender.sendFinishAlJob with the fixed value 20021 and shows a wait dialog
 * while that request is outstanding.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class UnionManageRefreshClickListener implements View.OnClickListener
{
	final UnionManageActivity activity;

	public UnionManageRefreshClickListener(UnionManageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		MessageSender.sendFinishAlJob(20021);		
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}
	
}
