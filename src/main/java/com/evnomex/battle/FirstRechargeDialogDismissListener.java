package com.evnomex.battle;

import android.content.DialogInterface;

import common.ActivityHolder;

/** Closing the first-recharge reward: the resource bar shows what the reward added. */
public class FirstRechargeDialogDismissListener implements DialogInterface.OnDismissListener {
	final CityScreen screen;

	public FirstRechargeDialogDismissListener(CityScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		screen.queueEvent(197);
		ActivityHolder.activity.post(screen);
	}
}
