package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.AttackRequest;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

public class BattleReportClickListener implements View.OnClickListener
{
	final MiliActionActivity activity;
	
	public BattleReportClickListener(MiliActionActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// Tags hold the action id plus one, so tag 5 looks up action 4.
		long id = ((Long)v.getTag()).longValue() - 1;
		AttackRequest rej = (AttackRequest)activity.personalActionMap.getAction(id);
		// Missing actions are ignored, and so are states other than 162 and 179.
		if(rej != null)
		{
			if(162 == rej.state)
			{
				activity.pendingMiliId = id;
				activity.showRecallDialog();
			}
			else if(179 == rej.state)
			{
				MessageSender.sendTypedRequest(rej.id, 42);
				activity.showWaitDialog(activity.getString(R.string.commitingdata));
			}
		}
	}
}
