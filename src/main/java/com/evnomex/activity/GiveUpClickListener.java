package com.evnomex.activity;

import android.view.View;

import com.evnomex.Game;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.game.BeAttackedAction;
import com.evnomex.game.GameManager;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageSender;
import com.evnomex_8849.hszg.R;

import engine.math.CityMarker;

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
		GameManager.getInstance().getShopInfo().getBeAttackedActions(cityList);
		for (int i = 0; i < cityList.size(); i++)
		{
			UnionInfo city = cityList.get(i).target;
			if ((int) city.storage.x == activity.giveUpRequest.getX()
					&& (int) city.storage.y == activity.giveUpRequest.getY())
			{
				this.activity.showTip(R.string.tsCannotGiveUp);
				return;
			}
		}
		
		// On the world map, the tile is marked as pending before the request goes out.
		if (Game.getInstance().getCurrentScreen() instanceof WorldMapScreen)
		{
			CityMarker marker = new CityMarker(activity.giveUpRequest.getX(), activity.giveUpRequest.getY());
			((WorldMapScreen)Game.getInstance().getCurrentScreen()).pendingTiles.add(marker);
		}
		
		activity.giveUpDialog.dismiss();
		MessageSender.sendPacket(activity.giveUpRequest.build());
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}
}
