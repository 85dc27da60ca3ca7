/*
 * Handles a click on a union action row. While the matching action is still running it offers a
 * recall dialog. Otherwise it opens MainActivity screen 104 for the profile in the mail with the
 * same id.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.ActionRequest;
import com.evnomex.game.GameManager;
import com.evnomex.proto.PlayerProfile;

public class ArmyItemClickListener implements View.OnClickListener
{
	final MiliActionActivity activity;
	
	public ArmyItemClickListener(MiliActionActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// The tag stores the id plus one: tag 8L gives id 7. That id is used both for
		// unionActionMap and for the mail lookup.
		long id = ((Long)v.getTag()).longValue() - 1;
		ActionRequest rej = activity.unionActionMap.get(id);
		// The profile screen opens only when no action is mapped or its state is 178. Any other
		// state either shows the recall dialog or does nothing.
		if(rej != null && rej.state != 178)
		{
			// nanoTime is divided into milliseconds. With startTime 1000 and duration 500, the
			// dialog appears only when now is below 1500.
			long now = System.nanoTime()/1000000;
			if(now - rej.startTime < rej.duration)
			{
				activity.pendingUnionId = id;
				activity.showUnionRecallDialog();
			}
		}
		else
		{
			PlayerProfile profile = GameManager.getInstance().getTitleInfo().getMail(id).content.getPlayerProfile();
			Intent intent = new Intent();
			intent.putExtra("screenid", 104);
			intent.putExtra("arg1",profile.getUserId());
			intent.putExtra("arg2",profile.getRace().getNumber());
			intent.setClass(activity, MainActivity.class);
			activity.startActivityForResult(intent, 0);
		}
	}
}
