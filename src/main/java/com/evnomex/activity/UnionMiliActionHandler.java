package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Alliance military actions: the 1-second tick redraws the times left.
 * The timer or loader posts message 5 here, so the views change on the main thread.
 */
class UnionMiliActionHandler extends Handler {

	final UnionMiliActionActivity activity;

	UnionMiliActionHandler(UnionMiliActionActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 5 && !activity.isFinishing()) {
			activity.updateRemainingTimes(activity.actionListLayout);
		}
	}
}
