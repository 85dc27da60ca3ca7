/*
 * Handles the JobSystemGuider screen's guide messages under the name "JobSystemGuider"; ticks and
 * refreshes do nothing, so messages 101 to 105 only run the next step.
 */
package com.evnomex.gameguider;

/** GuideScreenHandler of the JobSystemGuider screen. */
class JobHandler extends GuideScreenHandler {
	final JobSystemGuider guider;

	JobHandler(JobSystemGuider guider) {
		super(guider, "JobSystemGuider");
		this.guider = guider;
	}

	@Override
	GuideParam param() {
		return guider.guideParam;
	}
}
