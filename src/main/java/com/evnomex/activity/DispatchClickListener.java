package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.AttackRequest;

/**
 * Button of a dispatch row: while the troops are still marching (state 162) it offers the recall.
 */
public class DispatchClickListener implements View.OnClickListener
{
	final MiliActionActivity activity;

	public DispatchClickListener(MiliActionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The tag holds the id plus one; tag 1 gives id 0.
		long id = ((Long)v.getTag()).longValue() - 1;
		AttackRequest rej = activity.personalActionMap.get(id);
		if(rej != null && 162 == rej.state && System.nanoTime()/1000000 - rej.startTime < rej.duration)
		{
			activity.pendingMiliId = id;
			activity.showRecallDialog();
		}
	}
}
