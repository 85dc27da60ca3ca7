/*
 * On confirming a sale, sends a sell-to-system request for one treasure chest, identified by the
 * chest's lastUpdate as id and exp as config id, with the game context's city id, then shows a
 * wait dialog.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.ChestRequestBuilder;
import com.evnomex.proto.Goods;
import com.evnomex.proto.ItemCategory;
import com.evnomex_8849.hszg.R;

class ChestConfirmListener implements DialogInterface.OnClickListener {
	final TreasureChestActivity activity;

	ChestConfirmListener(TreasureChestActivity context) {
		activity = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ChestRequestBuilder reqBuilder = Goods.newBuilder();
		reqBuilder.setId(activity.chest.lastUpdate);
		reqBuilder.setCategory(ItemCategory.TM_TRESURE_CHEST);
		reqBuilder.setCfgId(activity.chest.exp);
		reqBuilder.setCityId(activity.gameContext.getCityData().id);
		// Always one chest, matching the (x1) in ChestSellOutListener's prompt.
		reqBuilder.setCount(1);
	
		MessageSender.sendSellToSystem(reqBuilder.build());
		activity.showNetWaitDialog(activity.getString(R.string.Requesting));
	}

}
