package com.evnomex.activity;

import android.view.View;

/**
 * "Sell" button of a knapsack prop: opens the dialog that picks how many to sell to the NPC shop.
 */
public class PropSellListener implements View.OnClickListener {

	final GenericPropActivity activity;

	public PropSellListener(GenericPropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSellOutDialog();
	}
}
