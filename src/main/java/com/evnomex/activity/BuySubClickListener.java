/*
 * Buys the market listing whose goodsList index equals the clicked button's id. The personal
 * market checks the price against copper filled in by the generateres timer and sends BUY with the
 * city id through sendPacket. The alliance market checks against the resource store and sends
 * AL_BUY_RES through sendPacket2 without a player id. A copper shortage shows a toast and sends
 * nothing; a sent request shows a waiting dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionRequestBuilder;
import com.evnomex.proto.ActionRequests;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

/**
 * 交易市场购买点击事件触发类
 */
public class BuySubClickListener implements View.OnClickListener {

	final BuySubActivity activity;

	public BuySubClickListener(BuySubActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		// BuySubItemAdapter sets each buy button's id to its row position, so the id indexes
		// goodsList; selectedGoods is overwritten before the null check.
		activity.selectedGoods = activity.goodsList.get(id);
		if( null == activity.selectedGoods ) {
			return;
		}

		if(false == activity.isAlliance) {
			ResourceGenerator generator = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
			ResourceCost cost = new ResourceCost();
			// fillResources writes the generator's amounts into cost, whereas the alliance branch
			// copies the resource store instead.
			generator.fillResources(cost);

			if(activity.selectedGoods.getPrice() > cost.copper) {
				Toast.makeText(activity, activity.getString(R.string.lackCopper), Toast.LENGTH_SHORT).show();
				return;
			}

			// 生成请求
			ActionRequestBuilder proBuilder = ActionRequests.newBuilder();
			proBuilder.setGoods(activity.selectedGoods);
			proBuilder.setPlayerId(GameManager.getInstance().getCityData().id);

			MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();
			msgBuilder.setType(RequestType.BUY);
			proBuilder.setHeader(msgBuilder);

			MessageSender.sendPacket(proBuilder.build());

			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
		else {
			ResourceCost stock = new ResourceCost();
			GameManager.getInstance().getResourceStore().copyTo(stock);

			if(activity.selectedGoods.getPrice() > stock.copper) {
				Toast.makeText(activity, activity.getString(R.string.lackCopper), Toast.LENGTH_SHORT).show();
				return;
			}

			// 生成请求
			ActionRequestBuilder proBuilder = ActionRequests.newBuilder();
			proBuilder.setGoods(activity.selectedGoods);

			MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();
			msgBuilder.setType(RequestType.AL_BUY_RES);
			proBuilder.setHeader(msgBuilder);

			MessageSender.sendPacket2(proBuilder.build());

			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
		}
	}

}
