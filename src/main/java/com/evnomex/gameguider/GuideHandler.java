/*
 * Ties GuideScreenHandler to the SeeJobGuider screen under that name, handing it the guider's
 * guideParam as its parameter.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the SeeJobGuider screen. */
class GuideHandler extends GuideScreenHandler {
	final SeeJobGuider guider;

	GuideHandler(SeeJobGuider guider) {
		super(guider, "SeeJobGuider");
		this.guider = guider;
	}

	@Override
	GuideParam param() {
		return guider.guideParam;
	}
}
