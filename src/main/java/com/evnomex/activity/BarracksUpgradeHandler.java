package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The barracks upgrade screen's tick (what 4): redraws the levels and the cost against the stock.
 */
class BarracksUpgradeHandler extends Handler {

	final BarracksUpgradeActivity activity;

	BarracksUpgradeHandler(BarracksUpgradeActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (4 == msg.what) {
			activity.refreshView();
		}
	}
}
