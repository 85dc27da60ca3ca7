package com.evnomex;

import android.os.Bundle;

import app.ScreenRouter;

import com.evnomex.battle.ActionPacket;
import com.evnomex.battle.BattleReplay;
import com.evnomex.battle.BattleScene;
import com.evnomex.battle.CityScreen;
import com.evnomex.battle.TranscriptMapScreen;

/**
 * The game's screen router, one for the whole app. MainActivity sets the screen id (and its
 * arguments) from its intent before the engine calls create(), which builds that screen and puts
 * it on top of the stack: 100 the city, 102 a battle, 103 the alliance map, 104 a battle replay,
 * 105 the transcript map.
 */
public class Game extends ScreenRouter {
	private static Game instance;

	private int screenId = 100;
	private long arg1 = -1;
	private int arg2 = -1;
	private boolean forward = false;
	private Bundle extras;

	public static synchronized Game getInstance() {
		if (instance == null) {
			instance = new Game();
		}
		return instance;
	}

	public void setScreenId(int screenId) {
		this.screenId = screenId;
	}

	public void setArgs(long arg1, int arg2) {
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	public void setForward(boolean forward) {
		this.forward = forward;
	}

	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

	@Override
	public void create() {
		if (screenId == 102) {
			BattleScene battle = new BattleScene();
			battle.setReportType(arg2);
			show(getCurrentScreen(), battle);
			battle.startBattle(arg1, forward);
		} else if (screenId == 103) {
			ActionPacket unionMap = new ActionPacket();
			show(getCurrentScreen(), unionMap);
			unionMap.enter();
		} else if (screenId == 104) {
			BattleReplay replay = new BattleReplay();
			replay.setReportId(arg1);
			show(getCurrentScreen(), replay);
			replay.initScale();
		} else if (screenId == 105) {
			TranscriptMapScreen transcript = new TranscriptMapScreen(extras);
			show(getCurrentScreen(), transcript);
			transcript.enter();
		} else {
			CityScreen city = new CityScreen();
			show(getCurrentScreen(), city);
			city.onEnter();
		}
	}
}
