/*
 * Handles the button that uses the money-tree item. If the player holds none, PrayTreeActivity's
 * buy dialog opens instead. Otherwise a use-item request for item 2001 with the player id is sent,
 * and a waiting dialog covers the screen until the reply arrives.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.UseItemReq;
import com.evnomex.proto.UseItemReqBuilder;
import com.evnomex_8849.hszg.R;

public class PrayTreeUseItemListener implements View.OnClickListener{
	
	private final PrayTreeActivity activity;
	
	public PrayTreeUseItemListener(PrayTreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A count of 0 or less opens the purchase dialog, so clicking with no items leads straight
		// to buying.
		if(activity.treeInfo.itemCount <= 0){
			activity.showBuyDialog();
		}
		else{
			MessageBuilder message = MessageBuilderFactory.newBuilder();
			message.setType(RequestType.USE_ITEM);
			UseItemReqBuilder body = UseItemReq.newBuilder();
			body.setCmd(message);
			body.setItemCfgNo(2001);
			body.setPlayerId(GameManager.getInstance().getPlayerInfo().playerId);
			// The request type and item number travel inside the same request body, sent through
			// sendPacket rather than sendPacket4.
			MessageSender.sendPacket(body.build());
			
			activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));			
		}		
	}

}
