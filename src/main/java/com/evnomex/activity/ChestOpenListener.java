/*
 * Handles the open-chest button. If the chest needs keys (nonzero level) and the key item from
 * getSkill(0) is missing or too few, it shows a prompt that names the key type. Otherwise it sends
 * a USE_SKILL_OPEN_CHEST request with the player, chest and city ids and shows a wait dialog.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.game.KeyItem;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ChestAbility;
import com.evnomex.proto.ChestOpenRequestBuilder;
import com.evnomex.proto.ChestOpenRequests;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

public class ChestOpenListener implements View.OnClickListener {
	final TreasureChestActivity activity;
	
	public ChestOpenListener(TreasureChestActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		KeyItem keys = activity.gameContext.getItemData().getSkill(0);
		// A level of 0 skips the key check entirely; for example level 2 with 1 key held shows the
		// prompt, and 2 keys sends the request.
		if (activity.chest.level != 0 && (keys == null || keys.amount < activity.chest.level)) {
			String keysName = null;
			// Chest exp values 62 to 65 pick one of four key names; any other value leaves
			// keysName null, which the concatenation below writes as the text null.
			switch (activity.chest.exp) {
			case 62:
				keysName = activity.getString(R.string.keyNameTip1);
				break;
			case 63:
				keysName = activity.getString(R.string.keyNameTip2);
				break;
			case 64:
				keysName = activity.getString(R.string.keyNameTip3);
				break;
			case 65:
				keysName = activity.getString(R.string.keyNameTip4);
				break;
			}
			
			String openTip = activity.getString(R.string.OpenTreasureChestTip1)+
			                 activity.chest.nickname+
			                 activity.getString(R.string.OpenTreasureChestTip2)+
			                 keysName+
			                 activity.getString(R.string.bigcomma)+
			                 activity.getString(R.string.OpenTreasureChestTip3);
			activity.showSkillOpenDialog(openTip);
		}
		else {
			MessageBuilder tmBuilder = MessageBuilderFactory.newBuilder();
			tmBuilder.setRequestType(RequestType.USE_SKILL_OPEN_CHEST);
			
			ChestOpenRequestBuilder requestBuilder = ChestOpenRequests.newBuilder();
			requestBuilder.setHeader(tmBuilder);
			requestBuilder.setPlayerId(activity.gameContext.getPlayerInfo().playerId);
			requestBuilder.setAbility(ChestAbility.OPEN_TREASURE_CHEST);
			requestBuilder.setChestId(activity.chest.lastUpdate);
			requestBuilder.setCityId(GameManager.getInstance().getCityData().id);
			MessageSender.sendPacket(requestBuilder.build());
			
			activity.showNetWaitDialog(activity.getString(R.string.Requesting));
		}
	}
}
