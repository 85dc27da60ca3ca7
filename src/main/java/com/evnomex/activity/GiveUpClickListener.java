/*
 * Handles the confirm button for giving up the city at activity.cityCoordinates. It refuses with a
 * toast when any incoming attack targets those coordinates. Otherwise it queues a marker for the
 * tile on the world map if that screen is current, closes the abandon dialog, sends the give-up
 * request and shows a network tip.
 */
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
		ArrayList<BeAttackedAction> cityList = new ArrayList<BeAttackedAction>();
		GameManager.getInstance().getSpeedupManager().getBeAttackedActions(cityList);
		for (int i = 0; i < cityList.size(); i++)
		{
			UnionInfo city = cityList.get(i).target;
			// Storage coordinates are truncated to int before comparing, so a target at 12.0, 7.0
			// matches city coordinates 12, 7.
			if ((int) city.storage.x == activity.cityCoordinates.getX()
					&& (int) city.storage.y == activity.cityCoordinates.getY())
			{
				this.activity.showToast(R.string.tsCannotGiveUp);
				return;
			}
		}
		
		if (Game.getInstance().getCurrentScreen() instanceof WorldMapScreen)
		{
			CityMarker marker = new CityMarker(activity.cityCoordinates.getX(), activity.cityCoordinates.getY());
			((WorldMapScreen)Game.getInstance().getCurrentScreen()).pendingTiles.add(marker);
		}
		
		activity.abandonDialog.dismiss();
		MessageSender.sendGiveUp(activity.cityCoordinates.build());
		activity.showNetTipDialog(activity.getString(R.string.dataRequesting));
	}
}
