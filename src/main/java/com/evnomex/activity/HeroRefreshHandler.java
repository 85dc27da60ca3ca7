package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Redraws the hero screen on the main thread when its refresh request (what 4) arrives.
 */
public class HeroRefreshHandler extends Handler {

	final HeroActivity activity;

	public HeroRefreshHandler(HeroActivity activity) {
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
