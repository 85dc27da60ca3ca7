/*
 * One handler class serves the barracks and the college guides: each constructor fills one screen
 * field and leaves the other null, and every hook dispatches on which one is set.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the barracks and the college guides. */
class UiHandler extends GuideScreenHandler {
	private final BarracksGuider barracks;
	private final CollegeGuider college;

	UiHandler(BarracksGuider guider) {
		super(guider, "BarracksGuider");
		barracks = guider;
		college = null;
	}

	UiHandler(CollegeGuider guider) {
		super(guider, "CollegeGuider");
		barracks = null;
		college = guider;
	}

	@Override
	GuideParam param() {
		// The two screens keep their start parameter in differently named fields.
		return barracks != null ? barracks.startParam : college.guideParam;
	}

	@Override
	void onTick() {
		// Barracks ticks update the training clocks; college ticks refresh the research
		// countdowns.
		if (barracks != null) {
			barracks.updateTimers();
		} else {
			college.refreshCountdowns();
		}
	}

	@Override
	void onRefresh() {
		if (barracks != null) {
			barracks.showLayout();
		} else {
			college.initLayout();
		}
	}
}
