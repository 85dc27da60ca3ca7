package com.evnomex.battle;

import app.scene.Action;
import app.scene.ActionCallback;

import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.proto.BattleAction;
import com.evnomex.proto.PlayerProfile;

/**
 * Called when a course's animation of a replay has finished: the next course that does something
 * is played; after the last one the result opens two seconds later (the screen's animOverEvent
 * timer, which calls its requestRefresh).
 */
public class AnimListener implements ActionCallback {
	final BattleReplay screen;

	public AnimListener(BattleReplay screen) {
		this.screen = screen;
	}

	@Override
	public void onActionComplete(Action action) {
		PlayerProfile player = GameManager.getInstance().getTitleInfo().getMail(screen.reportId).content.getDetail();
		int next = screen.actionIndex + 1;
		while (next < player.getCardsCount() && player.getCards(next).getAction() == BattleAction.MO_NOP) {
			next++;
		}
		if (next < player.getCardsCount()) {
			screen.actionIndex = next;
			screen.playAction(next);
		} else {
			GameManager.getInstance().getStatsInfo().schedule(screen.animOverEvent, new CountdownTask(screen), 2000, 0);
		}
	}
}
