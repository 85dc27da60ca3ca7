package com.evnomex.activity;

import android.view.View;

import com.evnomex.GameEngine;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.game.BeAttackedAction;
import com.evnomex.game.GameData;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import engine.map.TilePosition;

import java.util.ArrayList;

class GiveUpClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	GiveUpClickListener(MainActivity c)
	{
		this.activity = c;
	}
	
	@Override
	public void onClick(View v)
	{
		// A tile whose truncated position matches any collected city cannot be given up; in that
		// case a tip is shown and nothing is sent.
		ArrayList<BeAttackedAction> cityList = new ArrayList<BeAttackedAction>();
		GameData.getInstance().getShopInfo().collect(cityList);
		for (int i = 0; i < cityList.size(); i++)
		{
			UnionInfo city = cityList.get(i).city;
			if ((int) city.position.x == activity.giveUpRequest.getX()
					&& (int) city.position.y == activity.giveUpRequest.getY())
			{
				this.activity.showTip(R.string.tsCannotGiveUp);
				return;
			}
		}
		
		// On the world map, the tile is marked as pending before the request goes out.
		if (GameEngine.getInstance().getCurrentScene() instanceof WorldMapScreen)
		{
			TilePosition marker = new TilePosition(activity.giveUpRequest.getX(), activity.giveUpRequest.getY());
			((WorldMapScreen)GameEngine.getInstance().getCurrentScene()).pendingTiles.add(marker);
		}
		
		activity.giveUpDialog.dismiss();
		MessageSender.sendPacket(activity.giveUpRequest.build());
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}
}
