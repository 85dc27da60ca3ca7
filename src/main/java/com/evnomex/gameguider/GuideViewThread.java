package com.evnomex.gameguider;

import android.app.Activity;

/**
 * Started when a guided screen is built: once the screen has been laid out (the guide dialog
 * reads its controls' places) it posts message 100, which opens the guide dialog.
 */
abstract class GuideViewThread extends Thread {
	private final Activity screen;

	GuideViewThread(Activity screen) {
		this.screen = screen;
	}

	/** Posts message 100 to the screen's handler. */
	abstract void postReady();

	@Override
	public void run() {
		screen.getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				postReady();
			}
		});
	}
}
