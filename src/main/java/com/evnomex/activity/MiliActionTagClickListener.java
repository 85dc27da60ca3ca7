/*
 * Handles a tap on a military action entry by opening the linked player's screen or by offering a
 * recall. The tag minus one keys both activity.unitActions and the mail list. For an action still
 * under way, the id is saved in pendingVarId, which MiliRecallClickListener sends once the recall
 * dialog is confirmed.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.ActionRequest;
import com.evnomex.game.GameManager;
import com.evnomex.proto.PlayerProfile;

public class MiliActionTagClickListener implements View.OnClickListener {

	final UnionMiliActionActivity activity;
	public MiliActionTagClickListener(UnionMiliActionActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		long varId = (Long)v.getTag()-1;
		ActionRequest actionRequest = (ActionRequest) activity.unitActions.get(varId);
		// finished actions (state 178, markActionFinished) cannot be recalled; open their battle instead
		if(null==actionRequest || actionRequest.state==178)
		{
			Intent unitIntent = new Intent();
			PlayerProfile targetProfile = GameManager.getInstance().getTitleInfo().getMail(varId).content.getPlayerProfile();			
			unitIntent.putExtra("screenid", 104);
			unitIntent.putExtra("arg1", targetProfile.getUserId());
			unitIntent.putExtra("arg2", targetProfile.getPlayerType().getNumber());
			unitIntent.setClass(activity, MainActivity.class);
			activity.startActivityForResult(unitIntent, 0);		
		}
		else
		{
			// Milliseconds from the monotonic nanoTime clock, so startTime must come from the same
			// clock. With startTime 5000 and duration 3000, a tap at 7000 shows the dialog, while
			// a tap at 8000 or later does nothing.
			long current = System.nanoTime()/1000000L;
			if(current - actionRequest.startTime<actionRequest.duration)
			{
				activity.pendingVarId = varId;			
				activity.showRecallDialog();
			}
		}
	}

}
