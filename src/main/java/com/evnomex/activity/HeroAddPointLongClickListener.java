package com.evnomex.activity;

import android.view.View;

/**
 * Holding a "+" button down keeps adding points to its attribute, one every REPEAT_MILLIS, until
 * the button is released (HeroAddPointTouchListener stops it) or no free point is left.
 */
public class HeroAddPointLongClickListener implements View.OnLongClickListener {

	static final long REPEAT_MILLIS = 100;

	final HeroActivity activity;

	public HeroAddPointLongClickListener(HeroActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(final View v) {
		Runnable repeat = new Runnable() {
			@Override
			public void run() {
				activity.allocatePoint(v.getId());
				if (v.getTag() == this) {
					v.postDelayed(this, REPEAT_MILLIS);
				}
			}
		};
		v.setTag(repeat);
		repeat.run();
		return true;
	}
}
