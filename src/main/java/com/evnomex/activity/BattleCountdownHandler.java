/*
 * Drives a countdown image inside a dialog, one tick per handled message. Each message lowers the
 * shared seconds counter, shows the matching frame and reposts itself a second later. When the
 * counter drops below zero, the dialog closes. If AppState then holds a pending battle, a
 * MainActivity screen for that battle is started and the current battle scene is given event 215
 * and posted.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.evnomex.battle.BattleScene;
import com.evnomex.game.AppState;

import common.ActivityHolder;

class BattleCountdownHandler extends Handler
{
	final int[] frameIds;
	final ImageView imageView;
	/**
	 * The counter lives in element 0 of an array passed in by the caller, so both sides see the
	 * same value as it changes.
	 */
	final int[] remainingSeconds;
	final Dialog dialog;
	
	final MainActivity activity;
	
	BattleCountdownHandler(MainActivity c, int[] rs, Dialog d, ImageView iv, int[] ids)
	{
		activity = c;
		remainingSeconds = rs;
		dialog = d;
		imageView = iv;
		frameIds = ids;
	}
	@Override
	public void handleMessage(Message msg)
	{
		// Decrementing first means a start value of 3 shows frames 2, 1 and 0, and closes the
		// dialog on the fourth message.
		remainingSeconds[0]--;
		if (remainingSeconds[0] < 0)
		{
			Log.e("devlog", "time end");
			dialog.dismiss();
			
			if (AppState.pendingBattle != null)
			{
				Log.e("devlog", "entry battle");
				
				Intent intent = new Intent();

				intent.putExtra("arg1", AppState.pendingBattle.getBattleProfile().getUserId());
				intent.putExtra("arg2", AppState.pendingBattle.getType().getNumber());
				intent.putExtra("screenid", 102);
				intent.setClass(this.activity, MainActivity.class);
				this.activity.startActivityForResult(intent, 0);

				// The current scene must be a BattleScene here, or the cast throws.
				BattleScene battleScreen = (BattleScene)this.activity.gameController.getCurrentScreen();
					
				battleScreen.postEvent(215);
				ActivityHolder.activity.post(battleScreen);
			}
		}
		else
		{
			// A fresh message per tick keeps the loop going; without it the countdown would stay
			// on the current frame.
			Message m = new Message();
			sendMessageDelayed(m, 1000L);
			
			imageView.setImageResource(frameIds[remainingSeconds[0]]);
		}
	}
}
