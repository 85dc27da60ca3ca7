package com.evnomex.battle;

import android.content.DialogInterface;

import com.evnomex.newfunction.GiftManager;

import common.ActivityHolder;

/**
 * Closing the timed-gift reward: the next gift's wait starts, or the gift button goes when none
 * is left; the resource bar shows what the reward added.
 */
public class GiftDialogDismissListener implements DialogInterface.OnDismissListener {
	final CityScreen screen;

	public GiftDialogDismissListener(CityScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (!GiftManager.getInstance().tryGrantGift()) {
			screen.showOperationResult();
		}
		screen.queueEvent(197);
		ActivityHolder.activity.post(screen);
	}
}
