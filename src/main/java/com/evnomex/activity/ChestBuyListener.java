/*
 * Handles confirming a chest purchase. It checks the player's current copper and gold against the
 * chest's stamina and energy prices. If a check fails, it shows a tip dialog and sends nothing.
 * Otherwise it sends a BUY action request that carries a treasure-chest goods entry and the city
 * id, then shows a wait dialog.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionRequestBuilder;
import com.evnomex.proto.ActionRequests;
import com.evnomex.proto.ChestRequestBuilder;
import com.evnomex.proto.CurrencyType;
import com.evnomex.proto.Goods;
import com.evnomex.proto.ItemCategory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

class ChestBuyListener implements DialogInterface.OnClickListener {
	final TreasureChestActivity activity;

	ChestBuyListener(TreasureChestActivity context) {
		activity = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The generator registered under the key generateres fills a fresh ResourceCost, whose
		// copper and gold fields hold the amounts checked below.
		ResourceGenerator generator = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost cost = new ResourceCost();
		generator.fillResources(cost);
		
		if (activity.chest.stamina != 0 && cost.copper < activity.chest.stamina) {
			activity.showOperationDialog(activity.getString(R.string.BuyCommodityTip7));
			return;
		}
		else if (activity.chest.energy != 0 && cost.gold < activity.chest.energy) {
			activity.showChargeDialog(activity.getString(R.string.BuyCommodityTip6));
			return;
		}
		
		int currencyType = 0;
		if (activity.chest.stamina != 0)
			currencyType = 0;
		else if (activity.chest.energy != 0)
			currencyType = 1;
		ChestRequestBuilder builder = Goods.newBuilder();
		builder.setId(activity.chest.lastUpdate);
		builder.setCommodityNo(activity.chest.gold);
		builder.setCategory(ItemCategory.TM_TRESURE_CHEST);
		builder.setCurrency(CurrencyType.forNumber(currencyType));
		builder.setCfgId(activity.chest.exp);
		builder.setCount(activity.chest.rank);
		ActionRequestBuilder request = ActionRequests.newBuilder();
		request.setChestRequest(builder);
		request.setCityId(activity.gameContext.getCityData().id);
	
		MessageBuilder embededBuilder = MessageBuilderFactory.newBuilder();
		embededBuilder.setRequestType(RequestType.BUY);
		request.setHeader(embededBuilder);
		
		MessageSender.sendPacket(request.build());
		
		activity.showNetWaitDialog(activity.getString(R.string.Requesting));
	}
	
}
