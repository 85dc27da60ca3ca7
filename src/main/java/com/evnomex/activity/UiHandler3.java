package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The defence building screen's tick (what 5): updates the upgrade countdown.
 */
class UiHandler3 extends Handler {

	final DefenBuildingActivity activity;

	UiHandler3(DefenBuildingActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (5 == msg.what) {
			activity.refreshRemainTime();
		}
	}
}
