package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The barracks' timer tick (what 4): updates the training and upgrade countdowns on the main thread.
 */
class ActivityHandler extends Handler {

	final BarracksActivity activity;

	ActivityHandler(BarracksActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (4 == msg.what) {
			activity.refreshTimers();
		}
	}
}
