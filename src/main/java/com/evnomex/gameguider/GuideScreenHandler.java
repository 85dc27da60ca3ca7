package com.evnomex.gameguider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The main-thread messages of a guided screen: 4 and 5 are its timer ticks, 100 (posted once the
 * screen is laid out) opens its guide dialog, 101 to 105 say that the guide of another screen
 * opened from here is done, so the screen refreshes and its own guide goes on with the next step.
 */
abstract class GuideScreenHandler extends Handler {
	final Activity screen;
	private final String guideName;

	GuideScreenHandler(Activity screen, String guideName) {
		super(Looper.getMainLooper());
		this.screen = screen;
		this.guideName = guideName;
	}

	/** The parameter the screen was started with. */
	abstract GuideParam param();

	void onTick() {
	}

	void onRefresh() {
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4 || msg.what == 5) {
			onTick();
		} else if (msg.what == 100) {
			GuiderManager.getInstance().openGuider(screen, param(), guideName);
		} else if (msg.what >= 101 && msg.what <= 105) {
			onRefresh();
			// the next step reads the places of the refreshed controls: it runs once they are laid out
			screen.getWindow().getDecorView().post(new Runnable() {
				@Override
				public void run() {
					GuideDialog dialog = GuiderManager.getInstance().getGuider(guideName);
					if (dialog != null) {
						dialog.runGuideStep(dialog.getStepCounter() + 1);
					}
				}
			});
		}
	}
}
