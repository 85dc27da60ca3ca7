package com.evnomex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the free war countdown ticks (message 4, posted from the timer) on the main thread.
 */
class FreeWarSetHandler extends Handler {

	final FreeWarSetActivity activity;

	FreeWarSetHandler(FreeWarSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (4 == msg.what) {
			activity.updateFreeWarTime();
		}
	}
}
