package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A buy-resources button (resource screen, shop): opens the list of resources that gold buys.
 */
class BuyResClickListener implements View.OnClickListener {

	final Activity activity;

	BuyResClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, GoldBuyActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
