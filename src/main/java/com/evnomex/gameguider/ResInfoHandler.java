/*
 * Handles the ResInfoGuider screen's guide messages under the name "ResInfoGuider", opening its
 * guide with guideParam; ticks and refreshes do nothing.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the ResInfoGuider screen. */
class ResInfoHandler extends GuideScreenHandler {
	final ResInfoGuider guider;

	ResInfoHandler(ResInfoGuider guider) {
		super(guider, "ResInfoGuider");
		this.guider = guider;
	}

	@Override
	GuideParam param() {
		return guider.guideParam;
	}
}
