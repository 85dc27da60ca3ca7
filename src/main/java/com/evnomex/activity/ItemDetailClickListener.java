/*
 * Handles a detail click in the military list by opening MainActivity screen 102. It shows the
 * profile in the mail whose id is the view's tag minus one.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.proto.PlayerProfile;

public class ItemDetailClickListener implements View.OnClickListener
{
	final MiliActionActivity activity;
	
	public ItemDetailClickListener(MiliActionActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// The tag is the id plus one: tag 10L reads mail 9. The tag must be a Long.
		long id = ((Long)v.getTag()).longValue() - 1;
		PlayerProfile profile = GameManager.getInstance().getTitleInfo().getMail(id).content.getPlayerProfile();
		Intent intent = new Intent();
		// The screen is 102 here, while the army detail listener uses 104. arg1 is the user id and
		// arg2 the race number.
		intent.putExtra("screenid", 102);
		intent.putExtra("arg1",profile.getUserId());
		intent.putExtra("arg2",profile.getRace().getNumber());
		intent.setClass(activity, MainActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
