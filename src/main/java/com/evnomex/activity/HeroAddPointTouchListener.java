package com.evnomex.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Releasing a "+" button stops the repeated adding that HeroAddPointLongClickListener started.
 * The touch itself still reaches the button's click and long-click listeners.
 */
public class HeroAddPointTouchListener implements View.OnTouchListener {

	final HeroActivity activity;

	public HeroAddPointTouchListener(HeroActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			Object repeat = v.getTag();
			if (repeat instanceof Runnable) {
				v.removeCallbacks((Runnable) repeat);
				v.setTag(null);
			}
		}
		return false;
	}
}
