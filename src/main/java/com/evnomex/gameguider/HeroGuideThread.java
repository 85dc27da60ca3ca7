/*
 * Once the HeroGuider screen is laid out, posts message 100 through its postMessage so its guide
 * dialog opens.
 */
package com.evnomex.gameguider;

/** GuideViewThread of the HeroGuider screen. */
class HeroGuideThread extends GuideViewThread {
	final HeroGuider guider;

	HeroGuideThread(HeroGuider guider) {
		super(guider);
		this.guider = guider;
	}

	@Override
	void postReady() {
		guider.postMessage(100, 0, 0, null);
	}
}
