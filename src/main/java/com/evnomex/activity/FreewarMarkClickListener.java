package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * The free-war mark on the hero screen opens the free-war (truce) screen.
 */
public class FreewarMarkClickListener implements View.OnClickListener {

	final HeroActivity activity;

	public FreewarMarkClickListener(HeroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, FreeWarSetActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
