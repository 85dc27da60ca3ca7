package com.evnomex.battle;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;
import com.evnomex.data.config.CityConfig;
import com.evnomex.data.ConfigManager;

import app.util.BuildQueue;
import common.ActivityHolder;
import engine.math.Rectangle;

/**
 * The alliance map: a button per alliance city (AllianceCity.csv); a city opens its scouting
 * screen (screen 53 with the city id). Actions queued with setActionId run on the next frame
 * (post the screen): 211, sent after an alliance attack was ordered, rebuilds the map.
 */
public class ActionPacket extends StageScreen {
	/** Frames of the war animation sheet drawn over a tile under attack. */
	public static final int frameCount = 6;
	private final BuildQueue actions = new BuildQueue();

	public void enter() {
		buildStage("unionmap", "w_openspace1");
		ClickListener cityListener = new ClickListener() {
			@Override
			public void onClick(Actor actor) {
				int cityId = Integer.parseInt(actor.getName().substring(4));
				((MainActivity) ActivityHolder.activity).postMessage(1, 53, cityId, null, null);
			}
		};
		float width = ActivityHolder.screen.getWidth();
		float height = ActivityHolder.screen.getHeight();
		float buttonWidth = width / 5;
		float buttonHeight = height / 8;
		int n = 0;
		for (CityConfig city : ConfigManager.getInstance().getCityConfigs(false).schemes) {
			float x = buttonWidth / 2 + (n % 4) * (buttonWidth + buttonWidth / 6);
			float y = height / 5 + (n / 4) * (buttonHeight * 2);
			addButton("city" + city.id, city.name, new Rectangle(x, y, buttonWidth, buttonHeight), cityListener);
			n++;
		}
	}

	public void setActionId(int actionId) {
		synchronized (actions) {
			actions.add(actionId);
		}
	}

	@Override
	public void run() {
		synchronized (actions) {
			for (int i = 0; i < actions.size; i++) {
				if (actions.get(i) == 211) {
					enter();
				}
			}
			actions.clear();
		}
	}
}
