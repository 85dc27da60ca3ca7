package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Alliance resources: opens the market for the alliance, paid with the alliance's copper.
 */
class CopperBuyClick implements View.OnClickListener {

	final UnionResourceActivity activity;

	CopperBuyClick(UnionResourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("isalliance", true);
		intent.setClass(activity, MarketActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
