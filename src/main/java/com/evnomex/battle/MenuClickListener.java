package com.evnomex.battle;

import android.view.KeyEvent;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

/**
 * The bottom menu of a replay or a battle: "batresult" opens the battle result now, "close"
 * leaves.
 */
public class MenuClickListener implements ClickListener {
	final BattleReplay screen;
	final BattleScene scene;

	public MenuClickListener(BattleReplay screen) {
		this.screen = screen;
		this.scene = null;
	}

	public MenuClickListener(BattleScene scene) {
		this.screen = null;
		this.scene = scene;
	}

	@Override
	public void onClick(Actor actor) {
		if ("batresult".equals(actor.getName())) {
			if (screen != null) {
				screen.requestRefresh();
			} else {
				scene.requestRefresh();
			}
		} else if ("close".equals(actor.getName())) {
			if (screen != null) {
				screen.onKeyDown(KeyEvent.KEYCODE_BACK);
			} else {
				scene.onKeyDown(KeyEvent.KEYCODE_BACK);
			}
		}
	}
}
