package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance resources: buys resources for the alliance with gold (buy type 4, the alliance).
 */
class GoldBuyClick implements View.OnClickListener {

	final UnionResourceActivity activity;

	GoldBuyClick(UnionResourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("buytype", 4);
		intent.setClass(activity, GoldBuyActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
