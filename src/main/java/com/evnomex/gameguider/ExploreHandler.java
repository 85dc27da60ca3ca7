/*
 * Ties GuideScreenHandler to the ExploreGuider screen under that name, handing it the guider's
 * startParam as its parameter.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the ExploreGuider screen. */
class ExploreHandler extends GuideScreenHandler {
	final ExploreGuider guider;

	ExploreHandler(ExploreGuider guider) {
		super(guider, "ExploreGuider");
		this.guider = guider;
	}

	@Override
	GuideParam param() {
		return guider.startParam;
	}
}
