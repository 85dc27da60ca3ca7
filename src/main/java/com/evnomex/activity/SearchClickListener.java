/*
 * Handles the three buttons of the world map search dialog. A coordinate search checks the input
 * against the map bounds, moves the camera, and queues map message 186. A player or city name
 * search sends a where-are-you request with the other name null and shows a fetching alert. The
 * dialog closes only when a branch finishes without returning early.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.Game;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.StringTable;
import com.evnomex.network.MessageSender;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex_8849.hszg.R;

import common.ActivityHolder;

class SearchClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	SearchClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.btn_coordinateSearch)
		{
			// Input is trimmed, so an entry of only spaces counts as empty.
			String temp = activity.posXEdit.getText().toString().trim();
			if(temp.length() < 1)
			{
				activity.showToast(R.string.plsInputX);
				return;
			}
			String temp1 = activity.posYEdit.getText().toString().trim();
			if(temp1.length() < 1)
			{
				activity.showToast(R.string.plsInputY);
				return;
			}
			
			// The cast assumes the world map is the current screen, since the dialog is opened
			// from it.
			WorldMapScreen map = (WorldMapScreen)Game.getInstance().getCurrentScreen();
			//检测坐标合法性
			int startX = (int) map.getMinBound().x;
			int startY = (int) map.getMinBound().y;
			int endX = (int) map.getMaxBound().x;
			int endY = (int) map.getMaxBound().y;
			// parseInt throws NumberFormatException for text that is not an integer.
			int x = Integer.parseInt(temp);
			int y = Integer.parseInt(temp1);
			if (x < startX || x > endX || y < startY || y > endY) 
			{
				activity.showToast(R.string.invalidCoordinate);
				return;
			}
			
			map.setCameraPos(x, y);
			// The camera position is set before message 186 is queued and the map is posted.
			map.enqueueMessage(186);
			ActivityHolder.activity.post(map);
		}
		else if(v.getId() == R.id.btn_playerNameSearch)
		{
			String temp = activity.playerNameEdit.getText().toString().trim();
			if(temp.length() < 1)
			{
				activity.showToast(R.string.plsInputPlayerName);
				return;
			}
			// A player search fills the first argument; a city search fills the second.
			MessageSender.sendWhereAreYou(temp, null);
			StringTable stringTable = ConfigManager.getInstance().getStringTable(false);
			// The alert text is looked up under the key "netgetting" in the string table.
			activity.showAlert(stringTable.get("netgetting"));
		}
		else if(v.getId() == R.id.btn_cityNameSearch)
		{
			String temp = activity.cityNameEdit.getText().toString().trim();
			if(temp.length() < 1)
			{
				activity.showToast(R.string.plsInputCityName);
				return;
			}
			MessageSender.sendWhereAreYou(null, temp);
			StringTable stringTable = ConfigManager.getInstance().getStringTable(false);
			activity.showAlert(stringTable.get("netgetting"));
		}
		
		// Any validation failure returns before this line and keeps the dialog open for
		// correction. A click from another view id still reaches it and closes the dialog.
		activity.worldMapSearchDialog.dismiss();
	}
}
