package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Alliance speed-up: the 1-second tick redraws the time left.
 * The timer or loader posts message 4 here, so the views change on the main thread.
 */
class SpeedUpHandler extends Handler {

	final UnionSpeedUpActivity activity;

	SpeedUpHandler(UnionSpeedUpActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4 && !activity.isFinishing()) {
			activity.refreshRemainingTime();
		}
	}
}
