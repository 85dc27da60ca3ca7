/*
 * On click, asks the server to resync the current city's heroes, items, buildings, resources and
 * troops with one SYNC_STH packet under code 82. It then closes the RewardDialog with result 0.
 * The packet goes out without waiting for a reply, and the city id is taken from GameManager, so
 * city data must already exist.
 */
package com.evnomex.gameguider;

import android.view.View;

import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;

class RewardSyncClickListenerB implements View.OnClickListener {
	final RewardDialog dialog;
	
	RewardSyncClickListenerB(RewardDialog dlg) {
		dialog = dlg;
	}
	
	@Override
	public void onClick(View v) {
		CityData city = GameManager.getInstance().getCityData();
		CitySyncInfoBuilder builder = CitySyncInfo.newBuilder();
        MessageBuilder msgBuilder = MessageBuilderFactory.newBuilder();
        msgBuilder.setType(RequestType.SYNC_STH);
        builder.setCityId(city.id);
        builder.setHeader(msgBuilder);
        // Each sync flag is turned on, so nothing is left out of the sync.
        builder.setSyncHeroes(true);
        builder.setSyncItems(true);
        builder.setSyncBuildings(true);
        builder.setSyncResources(true);
        builder.setSyncTroops(true);
        MessageSender.sendPacket(builder.build(), 82);
        
        // setResult comes before finish so the result goes back with the closing dialog.
        dialog.setResult(0, null);
    	dialog.finish();
	}
}
