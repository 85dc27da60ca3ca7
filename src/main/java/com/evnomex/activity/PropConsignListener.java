package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * "Consign" button of a knapsack prop: opens the sell screen for it (goods trade, type 2). A sale
 * answers RESULT_OK, and the prop screen then closes (request code 10).
 */
public class PropConsignListener implements View.OnClickListener {

	final GenericPropActivity activity;

	public PropConsignListener(GenericPropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("tradetype", 2);
		intent.putExtra("goodsid", activity.prop.id);
		intent.putExtra("name", activity.prop.name);
		intent.setClass(activity, SaleMyGoodsActivity.class);
		activity.startActivityForResult(intent, 10);
	}
}
