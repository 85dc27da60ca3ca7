package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The speed-up screen's tick (what 4): updates the time left.
 */
class SpeedupHandler extends Handler {

	final SpeedupActivity activity;

	SpeedupHandler(SpeedupActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (4 == msg.what) {
			activity.updateTimeDisplay();
		}
	}
}
