package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * A resource row's buy button (its tag is the resource type): opens the amount screen for that
 * resource with this list's buy type.
 */
class goldBuyItemResponse implements View.OnClickListener {

	final GoldBuyActivity activity;

	goldBuyItemResponse(GoldBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("restype", ((Integer) v.getTag()).intValue());
		intent.putExtra("buytype", activity.buyType);
		intent.setClass(activity, GoldBuySubActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
