package com.evnomex.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * The hero's experience bar only shows progress: touches on it are consumed, so it can't be
 * dragged.
 */
public class ExperienceBarTouchListener implements View.OnTouchListener {

	final HeroActivity activity;

	public ExperienceBarTouchListener(HeroActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
