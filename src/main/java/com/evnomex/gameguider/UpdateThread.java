/*
 * Once the SeeJobGuider screen is laid out, posts message 100 through its postMessage so its guide
 * dialog opens.
 */
package com.evnomex.gameguider;

/** GuideViewThread of the SeeJobGuider screen. */
class UpdateThread extends GuideViewThread {
	final SeeJobGuider guider;

	UpdateThread(SeeJobGuider guider) {
		super(guider);
		this.guider = guider;
	}

	@Override
	void postReady() {
		guider.postMessage(100, 0, 0, null);
	}
}
