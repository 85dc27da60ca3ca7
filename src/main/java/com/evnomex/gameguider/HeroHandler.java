/*
 * Handles the HeroGuider screen's guide messages under the name "HeroGuider", opening the guide
 * with its guideParam; ticks and refreshes do nothing.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the HeroGuider screen. */
class HeroHandler extends GuideScreenHandler {
	final HeroGuider guider;

	HeroHandler(HeroGuider guider) {
		super(guider, "HeroGuider");
		this.guider = guider;
	}

	@Override
	GuideParam param() {
		return guider.guideParam;
	}
}
