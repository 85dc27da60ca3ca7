package com.evnomex.gameguider;

import android.widget.ScrollView;

/** Posted to the barracks guide's scroll view: scrolls it to the bottom once laid out. */
class ScrollToBottomTask implements Runnable {
	final BarracksGuider guider;

	ScrollToBottomTask(BarracksGuider guider) {
		this.guider = guider;
	}

	@Override
	public void run() {
		guider.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
