package com.evnomex.battle;

import engine.assets.LoginCallback;
import engine.assets.ResourceLoader;

/** When the battle sprites are loaded, the replay (or the battle) starts. */
public class ScaleListener implements LoginCallback {
	final BattleReplay screen;
	final BattleScene scene;

	public ScaleListener(BattleReplay screen) {
		this.screen = screen;
		this.scene = null;
	}

	public ScaleListener(BattleScene scene) {
		this.screen = null;
		this.scene = scene;
	}

	@Override
	public void onLoaded(ResourceLoader loader) {
		if (screen != null) {
			screen.startBattle();
		} else {
			scene.setUp();
		}
	}
}
