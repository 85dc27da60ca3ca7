/*
 * Once the ResInfoGuider screen is laid out, posts message 100 through its postMessage so its
 * guide dialog opens.
 */
package com.evnomex.gameguider;

/** GuideViewThread of the ResInfoGuider screen. */
class ResInfoThread extends GuideViewThread {
	final ResInfoGuider guider;

	ResInfoThread(ResInfoGuider guider) {
		super(guider);
		this.guider = guider;
	}

	@Override
	void postReady() {
		guider.postMessage(100, 0, 0, null);
	}
}
