/*
 * Once the TrainCorpsGuider screen is laid out, sends message 100 through its sendHandlerMessage,
 * so the screen opens its guide dialog.
 */
package com.evnomex.gameguider;

/** GuideViewThread of the TrainCorpsGuider screen. */
class LoadThread extends GuideViewThread {
	final TrainCorpsGuider guider;

	LoadThread(TrainCorpsGuider guider) {
		super(guider);
		this.guider = guider;
	}

	@Override
	void postReady() {
		guider.sendHandlerMessage(100, 0, 0, null);
	}
}
