package com.evnomex.gameguider;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * The list of a guided screen: it does not scroll while the guide runs, so the control the guide
 * points at stays where the guide's highlight is.
 */
class ScrollTouchListener implements View.OnTouchListener {
	final Activity guider;

	ScrollTouchListener(Activity guider) {
		this.guider = guider;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return GuideDialog.instance != null;
	}
}
