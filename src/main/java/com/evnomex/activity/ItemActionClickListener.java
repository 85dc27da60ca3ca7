/*
 * Handles the action button of a personal military row. State 162 opens the recall dialog; state
 * 187 sends typed request 43 right away. Both branches record the row's id in pendingMiliId first.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.AttackRequest;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class ItemActionClickListener implements View.OnClickListener
{
	final MiliActionActivity activity;
	
	public ItemActionClickListener(MiliActionActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// The tag holds the id plus one, so tag 3L maps to action 2.
		long id = ((Long)v.getTag()).longValue() - 1;
		AttackRequest rej = (AttackRequest)activity.personalActionMap.get(id);
		// A row with no mapped action ignores the click.
		if(rej == null)
		{
			return;
		}
		switch(rej.state)
		{
			case 162:
				activity.pendingMiliId = id;
				activity.showRecallDialog();
				break;
			case 187:
				activity.pendingMiliId = id;
				// The id is passed in together with request type 43, and a wait dialog covers the
				// screen until a reply arrives.
				MessageSender.sendTypedRequest(activity.pendingMiliId, 43);
				activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
				break;
			// Any other state leaves pendingMiliId unchanged.
			default:
				break;
		}
	}
}
