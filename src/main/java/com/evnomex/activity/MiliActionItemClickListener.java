/*
 * Opens another player's screen when a military action row is tapped: the row's tag leads to a
 * mail whose profile supplies the user id and player type passed to MainActivity as screen 104.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.proto.PlayerProfile;

public class MiliActionItemClickListener implements View.OnClickListener {

	final UnionMiliActionActivity activity;

	public MiliActionItemClickListener(UnionMiliActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a Long one above the mail id, so a tag of 1 selects mail 0.
		long varId = (Long)v.getTag()-1;
		PlayerProfile targetProfile = GameManager.getInstance().getTitleInfo().getMail(varId).content.getPlayerProfile();
		Intent unitIntent = new Intent();
		unitIntent.putExtra("screenid", 104);
		unitIntent.putExtra("arg1", targetProfile.getUserId());
		unitIntent.putExtra("arg2", targetProfile.getPlayerType().getNumber());
		unitIntent.setClass(activity, MainActivity.class);
		activity.startActivityForResult(unitIntent, 0);
	}

}
