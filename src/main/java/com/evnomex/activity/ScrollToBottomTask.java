package com.evnomex.activity;

import android.widget.ScrollView;

/**
 * Posted to a rebuilt list's scroll view: once the rows are laid out, scrolls back to the
 * position saved before a sub-screen was opened (0, the top, on first show).
 */
class ScrollToBottomTask implements Runnable {

	final ScrollView scrollView;

	final int scrollY;

	ScrollToBottomTask(AcademyActivity activity) {
		this.scrollView = activity.scrollView;
		this.scrollY = activity.selectedIndex;
	}

	ScrollToBottomTask(BarracksActivity activity) {
		this.scrollView = activity.scrollView;
		this.scrollY = activity.selectedIndex;
	}

	ScrollToBottomTask(JibdoorActivity activity) {
		this.scrollView = activity.scrollView;
		this.scrollY = activity.slot;
	}

	ScrollToBottomTask(LumbermillActivity activity) {
		this.scrollView = activity.buildingScroll;
		this.scrollY = activity.enhanceType;
	}

	@Override
	public void run() {
		scrollView.scrollTo(0, scrollY);
	}
}
