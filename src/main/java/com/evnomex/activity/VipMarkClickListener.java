package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The VIP mark on the hero screen and the official screen's VIP button open the VIP scheme screen.
 */
public class VipMarkClickListener implements View.OnClickListener {

	final Activity activity;

	public VipMarkClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, VIPSetActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
