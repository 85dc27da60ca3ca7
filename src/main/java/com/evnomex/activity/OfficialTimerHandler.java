/*
 * Main-looper handler: each what-4 tick calls refreshCountdown on the official screen on the UI
 * thread, whatever thread posted it; other message codes are ignored.
 */
package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The official screen's tick (what 4): updates the upgrade countdown.
 */
class OfficialTimerHandler extends Handler {

	final OfficialActivity activity;

	OfficialTimerHandler(OfficialActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (4 == msg.what) {
			activity.refreshCountdown();
		}
	}
}
