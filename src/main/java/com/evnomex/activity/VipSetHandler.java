package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Redraws the remaining VIP time on the main thread each time the screen's countdown ticks
 * (what 4).
 */
public class VipSetHandler extends Handler {

	final VIPSetActivity activity;

	public VipSetHandler(VIPSetActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (4 == msg.what) {
			activity.refreshVipTime();
		}
	}
}
