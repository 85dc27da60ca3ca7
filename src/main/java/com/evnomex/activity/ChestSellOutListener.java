/*
 * Builds the sell prompt from the chest's nickname, a fixed (x1) quantity and its score, and
 * passes it to showConfirmDialog; nothing is sent from this listener.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

public class ChestSellOutListener implements View.OnClickListener {
	final TreasureChestActivity activity;
	
	public ChestSellOutListener(TreasureChestActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		String sellOutTip = null;
		
		sellOutTip = activity.getString(R.string.sellOutTip1)+
		             activity.chest.nickname+
		             "(x1)"+
		             activity.getString(R.string.sellOutTip2)+
		             activity.chest.score+
		             activity.getString(R.string.bigcomma)+
		             activity.getString(R.string.sellOutTip3);
		
		activity.showConfirmDialog(sellOutTip);
	}
}
