package com.evnomex.activity;

import android.view.View;

/**
 * A "+" button of the hero's attributes: moves one free point to the attribute of that button.
 */
public class HeroAddPointClickListener implements View.OnClickListener {

	final HeroActivity activity;

	public HeroAddPointClickListener(HeroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.allocatePoint(v.getId());
	}
}
