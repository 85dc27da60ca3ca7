package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The storage screen's tick (what 5): updates the upgrade countdown.
 */
class UiHandler2 extends Handler {

	final ContainUpgradeActivity activity;

	UiHandler2(ContainUpgradeActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (5 == msg.what) {
			activity.updateRemainTime();
		}
	}
}
