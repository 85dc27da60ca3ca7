/*
 * Once the DepotUpGuider screen is laid out, sends message 100 through its sendMessage so its
 * guide dialog opens.
 */
package com.evnomex.gameguider;

/** GuideViewThread of the DepotUpGuider screen. */
class UpgradeTicker extends GuideViewThread {
	final DepotUpGuider guider;

	UpgradeTicker(DepotUpGuider guider) {
		super(guider);
		this.guider = guider;
	}

	@Override
	void postReady() {
		guider.sendMessage(100, 0, 0, null);
	}
}
