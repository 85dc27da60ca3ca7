package com.evnomex.battle;

import android.content.Intent;
import android.os.Message;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;
import com.evnomex.activity.UnionMiliActionActivity;
import com.evnomex.data.config.CityConfig;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.TaskInfo;
import com.evnomex.game.TaskManager;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ReinforceRequestBuilder;
import com.evnomex.proto.ReinforceRequestFactory;
import com.evnomex.proto.ScorePacket;
import com.evnomex.proto.TerritoryInfo;
import com.evnomex_8849.hszg.R;

import app.util.BuildQueue;
import common.ActivityHolder;
import engine.math.Rectangle;

/**
 * The alliance map: a button per alliance city (AllianceCity.csv) and, under them, the actions on the
 * city chosen last: scout it (screen 53), attack it (54), reinforce (55) or withdraw from (56) a city
 * the alliance holds, and the list of the alliance's marches. The cities the alliance holds, with their
 * garrisons, come from its territory (2041) into GameManager's research info, where those screens read
 * them. Actions queued with setActionId run on the next frame (post the screen): 211, sent after an
 * alliance attack was ordered, rebuilds the map.
 */
public class ActionPacket extends StageScreen implements MessageHandler {
	/** Frames of the war animation sheet drawn over a tile under attack. */
	public static final int frameCount = 6;
	private final BuildQueue actions = new BuildQueue();
	private int selectedCity;

	public void enter() {
		buildStage("unionmap", "w_openspace1");
		ClickListener cityListener = new ClickListener() {
			@Override
			public void onClick(Actor actor) {
				selectedCity = Integer.parseInt(actor.getName().substring(4));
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
		ClickListener menuListener = new ClickListener() {
			@Override
			public void onClick(Actor actor) {
				act(actor.getName());
			}
		};
		String[] menu = { "detect", "attack", "reinforce", "withdraw", "lookup" };
		int[] labels = { R.string.detecting, R.string.attack, R.string.reinforce, R.string.withdraw, R.string.lookup };
		for (int i = 0; i < menu.length; i++) {
			addButton(menu[i], ActivityHolder.activity.getString(labels[i]),
					new Rectangle(i * width / menu.length, height - buttonHeight, width / menu.length, buttonHeight),
					menuListener);
		}
		MessageSender.addListener(this);
		MessageSender.sendGetTerritory();
	}

	private void act(String action) {
		MainActivity main = (MainActivity) ActivityHolder.activity;
		if ("lookup".equals(action)) {
			main.startActivity(new Intent(main, UnionMiliActionActivity.class));
			return;
		}
		if (selectedCity == 0) {
			return;
		}
		boolean held = GameManager.getInstance().getTaskManager().getTask(selectedCity) != null;
		if ("detect".equals(action)) {
			main.postMessage(1, 53, selectedCity, null, null);
		} else if ("withdraw".equals(action)) {
			if (held) {
				main.postMessage(1, 56, selectedCity, null, null);
			}
		} else if ("attack".equals(action) != held) {
			ReinforceRequestBuilder params = ReinforceRequestFactory.newBuilder();
			params.setCityId(selectedCity);
			params.setAllianceId(GameManager.getInstance().getPlayerInfo().unionId);
			main.postMessage(1, "attack".equals(action) ? 54 : 55, 0, params.build(), null);
		}
	}

	/** The territory reply: each held city with its alliance and garrison, by city id. */
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what != 61442 || msg.arg1 != 2041 || msg.arg2 != 0) {
			return false;
		}
		TaskManager cities = GameManager.getInstance().getTaskManager();
		cities.clear();
		for (TerritoryInfo territory : ((ScorePacket) msg.obj).getTerrisList()) {
			TaskInfo city = new TaskInfo();
			city.id = (int) territory.getTerritoryId();
			city.level = territory.getLevel();
			city.description = territory.getAllianceName();
			city.detail.loadFromProto(territory.getCorps());
			cities.taskMap.put(city.id, city);
			cities.taskList.add(city);
		}
		return false;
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

	@Override
	public void onDestroy() {
		MessageSender.removeListener(this);
	}
}
