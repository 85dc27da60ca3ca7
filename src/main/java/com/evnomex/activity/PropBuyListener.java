/*
 * Buy button of the prop shown by GenericPropActivity. It reads the current stock from the
 * "generateres" timer and refuses the buy when the paying currency falls short. Otherwise it
 * builds a BUY request carrying the prop as a treasure item, with its count and the current city
 * id, sends it and shows the wait dialog. No price is taken off here.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.Building;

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
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

/**
 * "Buy" button of a prop from a chest list or the shop: checks the balance (copper first, as the
 * price shown), then sends a BUY request (frame 61; GenericPropActivity.onSellResult takes the
 * price off on the reply). Too little gold offers the charge screen.
 */
public class PropBuyListener implements View.OnClickListener {

	final GenericPropActivity activity;

	public PropBuyListener(GenericPropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Building prop = activity.prop;
		ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost cost = new ResourceCost();
		// The ResourceCost is used as a balance here, filled with the stock held now.
		generator.fillResources(cost);
		// Copper is checked first: a prop with any copper price is paid in copper, so copperPrice
		// 500 with 300 copper held is refused.
		if (prop.copperPrice != 0 && cost.copper < prop.copperPrice) {
			activity.showOperationDialog(activity.getString(R.string.BuyCommodityTip7));
			return;
		} else if (prop.copperPrice == 0 && prop.goldPrice != 0 && cost.gold < prop.goldPrice) {
			activity.showChargeDialog(activity.getString(R.string.BuyCommodityTip6));
			return;
		}
		ChestRequestBuilder goods = Goods.newBuilder();
		goods.setId(prop.id);
		goods.setCategory(ItemCategory.TM_TRESURE);
		goods.setCfgNo((int) prop.goodsId);
		goods.setCount(prop.count);
		// Same choice as the balance check: 0 when a copper price is set, otherwise 1.
		goods.setCurrency(CurrencyType.forNumber(prop.copperPrice != 0 ? 0 : 1));
		ActionRequestBuilder request = ActionRequests.newBuilder();
		request.setChestRequest(goods);
		request.setCityId(GameManager.getInstance().getCityData().id);
		MessageBuilder header = MessageBuilderFactory.newBuilder();
		header.setRequestType(RequestType.BUY);
		request.setHeader(header);
		MessageSender.sendPacket(request.build());
		activity.showNetWaitDialog(activity.getString(R.string.Requesting));
	}
}
