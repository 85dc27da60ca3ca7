package com.evnomex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Consignment button of an owned chest: opens the sell screen for it (goods trade, type 2). When
 * the sale goes through, the sell screen answers RESULT_OK and the chest screen closes (request
 * code 10).
 */
public class ConsignmentClickListener implements View.OnClickListener {

	final TreasureChestActivity activity;

	public ConsignmentClickListener(TreasureChestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("tradetype", 2);
		intent.putExtra("goodsid", activity.chest.lastUpdate);
		intent.putExtra("name", activity.chest.nickname);
		intent.setClass(activity, SaleMyGoodsActivity.class);
		activity.startActivityForResult(intent, 10);
	}
}
