package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The govern screen's tick (what 4): updates the time left of the running schemes.
 */
class GovernHandler extends Handler {

	final OfficialGovernActivity activity;

	GovernHandler(OfficialGovernActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (4 == msg.what) {
			activity.refreshTimeTips();
		}
	}
}
