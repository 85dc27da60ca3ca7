/*
 * Handles a click on the status cell of a personal military row. While the action is still running
 * and not in state 166 it offers a recall. When no action is mapped or its state is 166 it opens
 * screen 102 for the mail's profile.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.AttackRequest;
import com.evnomex.game.GameManager;
import com.evnomex.proto.PlayerProfile;

/**
 * 用于军事行动列表中的状态的点击事件
 *
 */
public class ItemStatusClickListener implements View.OnClickListener
{
	final MiliActionActivity activity;
	
	public ItemStatusClickListener(MiliActionActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// The tag is the id plus one, and the same id is used for personalActionMap and getMail.
		long id = ((Long)v.getTag()).longValue() - 1;
		AttackRequest rej = (AttackRequest)activity.personalActionMap.get(id);
		// An action in state 166 always goes to the profile. A running action that has passed its
		// duration does nothing.
		if(rej != null && rej.state != 166)
		{
			// In milliseconds: with startTime 2000 and duration 3000, a click at 4999 shows the
			// recall dialog and one at 5000 does nothing.
			if(System.nanoTime()/1000000 - rej.startTime < rej.duration)
			{
				activity.pendingMiliId = id;
				activity.showRecallDialog();
			}
		}
		else
		{
			PlayerProfile profile = GameManager.getInstance().getTitleInfo().getMail(id).content.getPlayerProfile();
			Intent intent = new Intent();
			intent.putExtra("screenid", 102);
			intent.putExtra("arg1",profile.getUserId());
			intent.putExtra("arg2",profile.getRace().getNumber());
			intent.setClass(activity, MainActivity.class);
			activity.startActivityForResult(intent, 0);
		}
	}
}
