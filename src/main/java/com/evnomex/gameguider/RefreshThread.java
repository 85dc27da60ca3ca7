/*
 * Serves both the ExploreGuider and the MiliActionGuider screens: each constructor fills one field
 * and nulls the other, and postReady asks whichever screen is set for message 100.
 */
package com.evnomex.gameguider;

/** GuideViewThread of the explore and the military-action screens. */
class RefreshThread extends GuideViewThread {
	private final ExploreGuider explore;
	private final MiliActionGuider action;

	RefreshThread(ExploreGuider guider) {
		super(guider);
		explore = guider;
		action = null;
	}

	RefreshThread(MiliActionGuider guider) {
		super(guider);
		explore = null;
		action = guider;
	}

	@Override
	void postReady() {
		// explore is null only when built from a MiliActionGuider, so action is set on the other
		// branch.
		if (explore != null) {
			explore.sendMessage(100, 0, 0, null);
		} else {
			action.postMessage(100, 0, 0, null);
		}
	}
}
