package com.evnomex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the auto supply countdown ticks (message 4, posted from the timer) on the main thread.
 */
class SupplyHandler extends Handler {

	final AutoSupplyActivity activity;

	SupplyHandler(AutoSupplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (4 == msg.what) {
			activity.refreshRemainTime();
		}
	}
}
