/*
 * Handles the TrainCorpsGuider screen's guide messages under the name "TrainCorpsGuider", opening
 * its guide with startParam; its ticks and refreshes change nothing on screen.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the TrainCorpsGuider screen. */
class TrainUiHandler extends GuideScreenHandler {
	final TrainCorpsGuider guider;

	TrainUiHandler(TrainCorpsGuider guider) {
		super(guider, "TrainCorpsGuider");
		this.guider = guider;
	}

	@Override
	GuideParam param() {
		return guider.startParam;
	}
}
