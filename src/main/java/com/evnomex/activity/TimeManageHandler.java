package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The time manager's tick (what 5): updates the time left of every queue row.
 */
class TimeManageHandler extends Handler {

	final TimeManageActivity activity;

	TimeManageHandler(TimeManageActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (5 == msg.what) {
			activity.updateTimes();
		}
	}
}
