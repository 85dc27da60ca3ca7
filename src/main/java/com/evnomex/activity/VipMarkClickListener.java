package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * The VIP mark on the hero screen opens the VIP scheme screen.
 */
public class VipMarkClickListener implements View.OnClickListener {

	final HeroActivity activity;

	public VipMarkClickListener(HeroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, VIPSetActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
