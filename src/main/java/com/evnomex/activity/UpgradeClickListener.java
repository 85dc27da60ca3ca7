/*
 * Requests a union level upgrade when activity.canAfford is set and shows a waiting dialog until
 * the reply; otherwise the tap is ignored with no message.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class UpgradeClickListener implements View.OnClickListener {
	final UnionManageUpgradeActivity activity;
	public UpgradeClickListener(UnionManageUpgradeActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		if(activity.canAfford==false)
		{
			return;
		}
		MessageSender.sendUpgradeLevel();
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}

}
