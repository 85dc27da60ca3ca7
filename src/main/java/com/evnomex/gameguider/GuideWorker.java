/*
 * Once the BuildGuider screen is laid out, asks it through postBuildMessage for message 100, which
 * opens its guide dialog.
 */
package com.evnomex.gameguider;

/** GuideViewThread of the BuildGuider screen. */
class GuideWorker extends GuideViewThread {
	final BuildGuider guider;

	GuideWorker(BuildGuider guider) {
		super(guider);
		this.guider = guider;
	}

	@Override
	void postReady() {
		guider.postBuildMessage(100, 0, 0, null);
	}
}
