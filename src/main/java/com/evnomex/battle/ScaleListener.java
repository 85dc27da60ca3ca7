package com.evnomex.battle;

import engine.assets.LoginCallback;
import engine.assets.ResourceLoader;

/** When the battle sprites of a replay are loaded, the replay starts. */
public class ScaleListener implements LoginCallback {
	final BattleReplay screen;

	public ScaleListener(BattleReplay screen) {
		this.screen = screen;
	}

	@Override
	public void onLoaded(ResourceLoader loader) {
		screen.startBattle();
	}
}
