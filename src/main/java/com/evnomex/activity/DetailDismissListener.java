package com.evnomex.activity;

import android.content.Intent;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.gameview.GameViewResultListener;
import com.evnomex.newfunction.ColorUtils;

/**
 * The item chosen in the market's item list ("goodsId", "goodsName"): it becomes the item the buy
 * screen lists, and the goods on sale are fetched again from the first page.
 */
public class DetailDismissListener implements GameViewResultListener {

	final BuySubActivity activity;

	public DetailDismissListener(BuySubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int id, Intent result) {
		activity.detailId = result.getIntExtra("goodsId", activity.detailId);
		activity.detailButton.setText(result.getStringExtra("goodsName"));
		ItemConfig item = ConfigManager.getInstance().getItemTable(false).getItem(activity.detailId);
		if (item != null) {
			activity.detailButton.setTextColor(ColorUtils.getQualityColor(item.quality));
		}
		activity.clearGoods();
		activity.refreshGoodsList();
	}
}
