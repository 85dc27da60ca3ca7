package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnomex.platform.ChargeActivity;

/**
 * A top-up button: opens the payment channel's charge screen.
 */
public class ChargeClickListener implements View.OnClickListener {

	final Activity activity;

	public ChargeClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ChargeActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
