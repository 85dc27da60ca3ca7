/*
 * Ties GuideScreenHandler to the BuildGuider screen under that name, handing it the guider's
 * guideParam as its parameter.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the BuildGuider screen. */
class BuildGuiderHandler extends GuideScreenHandler {
	final BuildGuider guider;

	BuildGuiderHandler(BuildGuider guider) {
		super(guider, "BuildGuider");
		this.guider = guider;
	}

	@Override
	GuideParam param() {
		return guider.guideParam;
	}
}
