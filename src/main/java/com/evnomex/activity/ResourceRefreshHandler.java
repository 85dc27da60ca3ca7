package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Alliance resources: the 5-second refresh redraws the stock.
 * The timer or loader posts message 4 here, so the views change on the main thread.
 */
class ResourceRefreshHandler extends Handler {

	final UnionResourceActivity activity;

	ResourceRefreshHandler(UnionResourceActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4 && !activity.isFinishing()) {
			activity.refreshResourceViews();
		}
	}
}
