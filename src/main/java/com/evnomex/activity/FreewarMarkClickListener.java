package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The free-war mark on the hero screen and the official screen's free-war button open the free-war
 * (truce) screen.
 */
public class FreewarMarkClickListener implements View.OnClickListener {

	final Activity activity;

	public FreewarMarkClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, FreeWarSetActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
