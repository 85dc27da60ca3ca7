package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Alliance treasures: redraws the list once the item icons are loaded.
 * The timer or loader posts message 4 here, so the views change on the main thread.
 */
class TreasureMessageHandler extends Handler {

	final UnionTreasureActivity activity;

	TreasureMessageHandler(UnionTreasureActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4 && !activity.isFinishing()) {
			activity.refreshList();
		}
	}
}
