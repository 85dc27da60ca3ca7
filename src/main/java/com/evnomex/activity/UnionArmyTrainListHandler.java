package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Alliance army: the 1-second tick redraws the training countdowns.
 * The timer or loader posts message 4 here, so the views change on the main thread.
 */
class UnionArmyTrainListHandler extends Handler {

	final UnionArmyTrainListActivity activity;

	UnionArmyTrainListHandler(UnionArmyTrainListActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4 && !activity.isFinishing()) {
			activity.updateCountdowns();
		}
	}
}
