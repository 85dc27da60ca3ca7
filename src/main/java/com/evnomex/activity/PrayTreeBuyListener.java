/*
 * Handles the buy button of the fruit-buying dialog. It reads the player's current gold from the
 * "generateres" timer and compares it with unitPrice times buyCount. If the gold is short, only a
 * toast is shown and the dialog stays open. Otherwise the dialog is closed, a buy request carrying
 * the item id, count and player id is sent, and a waiting dialog covers the screen until the reply
 * arrives.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionRequestBuilder;
import com.evnomex.proto.ActionRequests;
import com.evnomex.proto.ChestRequestBuilder;
import com.evnomex.proto.Goods;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

/**
 * 祈钱树对话框中购买按钮监听类
 */
class PrayTreeBuyListener implements View.OnClickListener{
	
	
	private final PrayTreeActivity activity;
	
	PrayTreeBuyListener(PrayTreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//判断是否有足够的金钱购买果实
		ResourceGenerator rg = (ResourceGenerator)
			GameManager.getInstance().getTimerManager().get("generateres");
		
		// fillResources copies the generator's current totals into this fresh ResourceCost, so
		// cost.gold is the gold on hand right now.
		ResourceCost cost = new ResourceCost();
		rg.fillResources(cost);
		// For example, a unit price of 20 and a count of 3 cost 60, so 59 gold shows the toast and
		// 60 gold proceeds.
		if(activity.unitPrice*activity.buyCount > cost.gold){
			Toast.makeText(activity, activity.getString(R.string.noEnoughGold), Toast.LENGTH_SHORT).show();
		}
		else{
			activity.buyDialog.dismiss();
			
			ActionRequestBuilder req = ActionRequests.newBuilder();
			
			ChestRequestBuilder reqParm = Goods.newBuilder();
			
			// The same item id 2001 is sent by PrayTreeUseItemListener when using the item.
			reqParm.setItemId(2001);
			
			req.setGoods(reqParm.build());
			
			req.setCount(activity.buyCount);
			
			req.setPlayerId(GameManager.getInstance().getPlayerInfo().playerId);
			
			//消息实体
			MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();
			msgBuilder.setType(RequestType.BUY_SHAKE_MONEY_TREE);
			// The request type set here marks the packet as a money-tree purchase. The packet then
			// goes out through sendPacket4, which differs from the sendPacket used for using
			// items.
			req.setCmd(msgBuilder);
			
			//发包
			MessageSender.sendPacket4(req.build());
			
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));			
		}
	}

}
