package com.evnomex.battle;

import android.os.Bundle;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.BuildingEntry;
import com.evnomex.game.BuildingInfo2;
import com.evnomex.game.CityBuilding;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.TreeNode;

import common.ActivityHolder;

/**
 * A building place of the city map. A place with a building opens that building's screen (by its
 * type, with "buildingID"); an empty place opens the build screen for it (screen 1).
 */
public class BuildingTouchListener implements ClickListener {
	final CityScreen screen;

	public BuildingTouchListener(CityScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor actor) {
		CityBuilding place = (CityBuilding) actor.getUserData();
		MainActivity main = (MainActivity) ActivityHolder.activity;
		CityData city = GameManager.getInstance().getCityData();
		TreeNode building = city.buildingsById.get(place.id);
		if (building != null) {
			int what = screenOf(building.width);
			if (what != 0) {
				Bundle data = new Bundle();
				data.putLong("buildingID", building.id);
				main.postMessage(1, what, 0, null, data);
			}
			return;
		}
		BuildingInfo2 info = new BuildingInfo2();
		info.id = place.id;
		info.ownerId = city.id;
		info.region = (int) place.id;
		for (BuildingEntry entry : ConfigManager.getInstance().getBuildingTable(false).entries.values()) {
			if (screenOf(entry.type) != 0 && entry.type != 0) {
				info.queue.add(entry.type);
			}
		}
		main.postMessage(1, 1, 0, info, null);
	}

	/** The MainActivity.startScreen id of a building type's screen, or 0 for none. */
	static int screenOf(int type) {
		switch (type) {
		case 0: return 19;  // mansion: the official screen
		case 1: return 8;   // lumber mill
		case 2: return 9;   // quarry
		case 3: return 16;  // smeltery
		case 4: return 17;  // farmland
		case 5: return 18;  // residence
		case 6: return 23;  // depot
		case 7: return 24;  // cellar
		case 8: return 39;  // market
		case 9: return 6;   // college
		case 10: return 96; // workshop
		case 12: return 5;  // hidden door
		case 13: return 7;  // barracks
		case 15: return 32; // arrow tower
		case 16: return 33; // trap
		default: return 0;
		}
	}
}
