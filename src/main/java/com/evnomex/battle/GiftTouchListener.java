package com.evnomex.battle;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.GiftManager;
import com.evnomex.newfunction.GiftRecord;

import common.ActivityHolder;

/**
 * The city screen's timed-gift button: once the wait is over it claims the gift (finishes job
 * 1000; the reply shows the reward), before that it does nothing.
 */
public class GiftTouchListener implements ClickListener {
	final CityScreen screen;

	public GiftTouchListener(CityScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor actor) {
		GiftRecord record = new GiftRecord();
		GiftManager.getInstance().fillRecord(record);
		long left = record.duration - (System.nanoTime() / 1000000000L - record.startTime);
		if (record.giftId >= 0 && left <= 0) {
			MessageSender.sendFinishJob(0, 1000L);
			((MainActivity) ActivityHolder.activity).showNetTipDialog(null);
		}
	}
}
