package com.evnomex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The timer tick (what 4, posted by the screen's refresh callback) of the academy and of the
 * alliance technology screen: updates their countdowns on the main thread.
 */
class UiHandler extends Handler {

	final AcademyActivity academy;

	final UnionTechnologyActivity unionTech;

	UiHandler(AcademyActivity activity) {
		super(Looper.getMainLooper());
		academy = activity;
		unionTech = null;
	}

	UiHandler(UnionTechnologyActivity activity) {
		super(Looper.getMainLooper());
		academy = null;
		unionTech = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (4 == msg.what) {
			if (academy != null) {
				academy.refreshProgress();
			} else {
				unionTech.updateAllResidueTimes();
			}
		}
	}
}
