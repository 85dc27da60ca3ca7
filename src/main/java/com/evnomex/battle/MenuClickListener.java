package com.evnomex.battle;

import android.view.KeyEvent;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

/** The replay's bottom menu: "batresult" opens the battle result now, "close" leaves the replay. */
public class MenuClickListener implements ClickListener {
	final BattleReplay screen;

	public MenuClickListener(BattleReplay screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor actor) {
		if ("batresult".equals(actor.getName())) {
			screen.requestRefresh();
		} else if ("close".equals(actor.getName())) {
			screen.onKeyDown(KeyEvent.KEYCODE_BACK);
		}
	}
}
