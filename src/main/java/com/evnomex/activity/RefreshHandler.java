package com.evnomex.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;

import com.evnomex_8849.hszg.R;

/**
 * A screen's timer tick, posted by its requestRefresh: what 4 (academy upgrade, jibdoor,
 * lumbermill) or what 5 (military actions) redraws that screen's time left on the main thread.
 * The chat posts what 13 after a message arrived while its list was at the bottom: the list
 * scrolls down to show it.
 */
class RefreshHandler extends Handler {

	final Activity activity;

	RefreshHandler(Activity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity instanceof MiliActionActivity) {
			if (5 == msg.what) {
				((MiliActionActivity) activity).updateRemainTimes();
				((MiliActionActivity) activity).updateAllRemainTimes();
			}
		} else if (activity instanceof ChatActivity) {
			if (13 == msg.what) {
				((ScrollView) activity.findViewById(R.id.sv_chatcontent)).fullScroll(View.FOCUS_DOWN);
			}
		} else if (4 == msg.what) {
			if (activity instanceof AcademyUpgradeActivity) {
				((AcademyUpgradeActivity) activity).refreshUi();
			} else if (activity instanceof JibdoorActivity) {
				((JibdoorActivity) activity).refreshCountdowns();
			} else if (activity instanceof LumbermillActivity) {
				((LumbermillActivity) activity).updateCountdown();
			}
		}
	}
}
