/*
 * Click handler that opens ShoppingMallActivity from the knapsack screen it was built with.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Buy button of the knapsack: opens the shopping mall.
 */
public class BuyClickListener implements View.OnClickListener {

	final TreasureActivity activity;

	public BuyClickListener(TreasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ShoppingMallActivity.class);
		// Request code 0 makes the knapsack screen's onActivityResult run when the mall closes.
		activity.startActivityForResult(intent, 0);
	}
}
