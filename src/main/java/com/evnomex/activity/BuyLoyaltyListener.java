/*
 * Dialog button handler that buys loyalty. It fills a fresh ResourceCost from the generateres
 * timer to learn the current gold and compares that with the price of the entry fetched by get(1)
 * from the mind purchase table. It then either shows a not-enough-gold toast, or sends a
 * BUY_LOYALTY HowManyReq for the player and shows a wait dialog. The which argument is ignored, so
 * any button wired to this listener buys.
 */
package com.evnomex.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.data.ConfigManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.HowManyReq;
import com.evnomex.proto.HowManyReqBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;

class BuyLoyaltyListener implements DialogInterface.OnClickListener {
	final OfficialActivity outer;

	BuyLoyaltyListener(final OfficialActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ResourceCost sm = new ResourceCost();

		// The timer registered as "generateres" is cast to ResourceGenerator, and fillResources
		// writes the current stocks into sm, so gold is the amount held at tap time.
		ResourceGenerator generator = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");

		generator.fillResources(sm);
		// Gold equal to the price passes: with price 50 and gold 50 the request is sent.
		if (ConfigManager.getInstance().getMindPurchaseTable(false).get(1).price > sm.gold) {
			Toast.makeText(outer, outer.getString(R.string.noEnoughGold), Toast.LENGTH_SHORT).show();
		} else {
			HowManyReq req;
			// The request carries the player id plus a message builder holding the request type;
			// it is built once and sent as a single packet.
			HowManyReqBuilder builder = HowManyReq.newBuilder();
			builder.setPlayerId(outer.gameContext.getPlayerInfo().playerId);
			MessageBuilder msgbuilder = MessageBuilderFactory.newBuilder();
			msgbuilder.setRequestType(RequestType.BUY_LOYALTY);
			builder.setRequest(msgbuilder);
			req = builder.build();
			MessageSender.sendPacket(req);

			outer.showNetWaitDialog(outer.getString(R.string.Requesting));
		}
	}
}
