package com.evnomex.newfunction;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evnomex.activity.MainActivity;

import common.ActivityHolder;

/**
 * Runs the notice overlay: MSG_SHOW_NEXT shows the most urgent waiting notice, which stays
 * SHOW_MILLIS; MSG_DISMISS drops it and shows the next one, or takes the overlay away when none
 * is left and has the city (MainActivity's message 53252) queue a tip of Notice.csv, shown after a
 * pause of SHOW_MILLIS.
 */
public class NoticeHandler extends Handler {
	public static final long SHOW_MILLIS = 8000;
	final NoticeManager manager;

	public NoticeHandler(NoticeManager manager) {
		super(Looper.getMainLooper());
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == NoticeManager.MSG_SHOW_NEXT) {
			if (manager.hasNotices()) {
				manager.showOverlay();
				manager.showNextNotice();
				sendMessageDelayed(obtainMessage(NoticeManager.MSG_DISMISS), SHOW_MILLIS);
			}
		} else if (msg.what == NoticeManager.MSG_DISMISS) {
			manager.removeNotice(manager.currentNotice);
			if (manager.hasNotices()) {
				sendEmptyMessage(NoticeManager.MSG_SHOW_NEXT);
			} else {
				manager.hideOverlay();
				if (ActivityHolder.activity instanceof MainActivity) {
					((MainActivity) ActivityHolder.activity).postMessage(53252, 0, 0, null, null);
					sendMessageDelayed(obtainMessage(NoticeManager.MSG_SHOW_NEXT), SHOW_MILLIS);
				}
			}
		}
	}
}
