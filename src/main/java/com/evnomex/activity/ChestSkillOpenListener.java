/*
 * On dialog confirmation, checks whether the goods manager finds an item under the chest's level
 * value. If it does, it sends a USE_SKILL_OPEN_CHEST request and shows a wait dialog; if not, it
 * shows OpenTreasureChestTip4.
 */
package com.evnomex.activity;

import android.content.DialogInterface;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ChestAbility;
import com.evnomex.proto.ChestOpenRequestBuilder;
import com.evnomex.proto.ChestOpenRequests;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

class ChestSkillOpenListener implements DialogInterface.OnClickListener {
	final TreasureChestActivity activity;

	ChestSkillOpenListener(TreasureChestActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the item's presence is checked here, not an amount.
		if (activity.gameContext.getGoodsManager().findItem(activity.chest.level) != null) {
			MessageBuilder tmBuilder = MessageBuilderFactory.newBuilder();
			tmBuilder.setRequestType(RequestType.USE_SKILL_OPEN_CHEST);
			
			// The header, player, ability, chest and city fields match ChestOpenListener's request
			// field for field, with the city id taken from the GameManager singleton.
			ChestOpenRequestBuilder requestBuilder = ChestOpenRequests.newBuilder();
			requestBuilder.setHeader(tmBuilder);
			requestBuilder.setPlayerId(activity.gameContext.getPlayerInfo().playerId);
			requestBuilder.setAbility(ChestAbility.OPEN_TREASURE_CHEST);
			requestBuilder.setChestId(activity.chest.lastUpdate);
			requestBuilder.setCityId(GameManager.getInstance().getCityData().id);
			MessageSender.sendPacket(requestBuilder.build());
			
			activity.showNetWaitDialog(activity.getString(R.string.Requesting));
		} else {
			activity.showOperationDialog(activity.getString(R.string.OpenTreasureChestTip4));
		}
	}
	
}
