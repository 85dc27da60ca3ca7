/*
 * Requests the commodity for the config number stored in the clicked view's tag, then shows a wait
 * dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class GoodsTagClickListener implements View.OnClickListener
{
	final MakeEquipmentActivity activity;
	
	public GoodsTagClickListener(MakeEquipmentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// The tag must be an Integer. Unlike the military listeners, no one is subtracted.
		int tag = ((Integer)v.getTag()).intValue();
		MessageSender.sendGetCommodityByCfgNo(tag);
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}
}
