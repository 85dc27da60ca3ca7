package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ChestRequestBuilder;
import com.evnomex.proto.Goods;
import com.evnomex.proto.ItemCategory;
import com.evnomex_8849.hszg.R;

/**
 * "Sell" button of the sell dialog: sells the chosen count of the prop to the NPC shop (frame 60;
 * GenericPropActivity.onGenerateResult credits the copper and takes the props out).
 */
public class SellOutConfirmListener implements View.OnClickListener {

	final GenericPropActivity activity;

	public SellOutConfirmListener(GenericPropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ChestRequestBuilder goods = Goods.newBuilder();
		goods.setId(activity.prop.id);
		goods.setCategory(ItemCategory.TM_TRESURE);
		goods.setCfgNo((int) activity.prop.goodsId);
		goods.setCityId(GameManager.getInstance().getCityData().id);
		goods.setCount(activity.quantity);
		activity.sellOutDialog.dismiss();
		MessageSender.sendSellToSystem(goods.build());
		activity.showNetWaitDialog(activity.getString(R.string.Requesting));
	}
}
