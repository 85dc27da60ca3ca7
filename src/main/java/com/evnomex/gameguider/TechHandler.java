/*
 * Handles the TechUpGuider screen's guide messages under the lower-case name "techUpGuider", the
 * string passed to both openGuider and getGuider; opens with startParam.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the techUpGuider screen. */
class TechHandler extends GuideScreenHandler {
	final TechUpGuider guider;

	TechHandler(TechUpGuider guider) {
		super(guider, "techUpGuider");
		this.guider = guider;
	}

	@Override
	GuideParam param() {
		return guider.startParam;
	}
}
