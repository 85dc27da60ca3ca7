/*
 * Builds the purchase prompt from the chest's nickname and its nonzero price, stamina first and
 * otherwise energy. The price is followed by its own suffix string (BuyCommodityTip4 for stamina,
 * BuyCommodityTip3 for energy), and the prompt goes to showBuyDialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class ChestBuyTipListener implements View.OnClickListener {
	final TreasureChestActivity activity;
	
	public ChestBuyTipListener(TreasureChestActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		String buyTip = null;
		
		if (activity.chest.stamina != 0)
			buyTip = activity.getString(R.string.BuyCommodityTip1)+
			         activity.chest.nickname+
			         activity.getString(R.string.BuyCommodityTip2)+
			         activity.chest.stamina+
			         activity.getString(R.string.BuyCommodityTip4)+
			         activity.getString(R.string.BuyCommodityTip5);
		else if (activity.chest.energy != 0)
			buyTip = activity.getString(R.string.BuyCommodityTip1)+
			         activity.chest.nickname+
			         activity.getString(R.string.BuyCommodityTip2)+
			         activity.chest.energy+
			         activity.getString(R.string.BuyCommodityTip3)+
			         activity.getString(R.string.BuyCommodityTip5);
		
		// When both prices are zero, buyTip is still null here and null is passed on.
		activity.showBuyDialog(buyTip);
	}
}
