/*
 * Once the JobSystemGuider screen is laid out, posts message 100 through its postMessage, so the
 * screen's guide dialog opens.
 */
package com.evnomex.gameguider;

/** GuideViewThread of the JobSystemGuider screen. */
class JobGuideThread extends GuideViewThread {
	final JobSystemGuider guider;

	JobGuideThread(JobSystemGuider guider) {
		super(guider);
		this.guider = guider;
	}

	@Override
	void postReady() {
		guider.postMessage(100, 0, 0, null);
	}
}
