/*
 * Ties GuideScreenHandler to the MiliActionGuider screen under that name, hands it the guider's
 * startParam, and refreshes the guider's remaining times on each onTick call.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the MiliActionGuider screen. */
class ActionHandler extends GuideScreenHandler {
	final MiliActionGuider guider;

	ActionHandler(MiliActionGuider guider) {
		super(guider, "MiliActionGuider");
		this.guider = guider;
	}

	@Override
	GuideParam param() {
		return guider.startParam;
	}

	@Override
	void onTick() {
		guider.updateRemainTimes();
	}
}
