/*
 * Handles the DepotUpGuider screen's guide messages: ticks 4 and 5 update its countdown, and
 * messages 101 to 105 refresh the view before the guide's next step.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the DepotUpGuider screen. */
class UpgradeHandler extends GuideScreenHandler {
	final DepotUpGuider guider;

	UpgradeHandler(DepotUpGuider guider) {
		super(guider, "DepotUpGuider");
		this.guider = guider;
	}

	@Override
	GuideParam param() {
		return guider.startParam;
	}

	@Override
	void onTick() {
		guider.updateCountdown();
	}

	@Override
	void onRefresh() {
		guider.refreshView();
	}
}
