package com.evnomex.battle;

import app.scene.Action;
import app.scene.ActionCallback;

import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.proto.BattleAction;
import com.evnomex.proto.PlayerProfile;

/**
 * Called when a course's animation of a battle (BattleScene) or a replay (BattleReplay) has
 * finished: the next course that does something is played; after the last one the result opens
 * two seconds later (the screen's animation-over timer, which calls its requestRefresh).
 */
public class AnimListener implements ActionCallback {
	final BattleReplay replay;
	final BattleScene scene;

	public AnimListener(BattleReplay replay) {
		this.replay = replay;
		this.scene = null;
	}

	public AnimListener(BattleScene scene) {
		this.replay = null;
		this.scene = scene;
	}

	@Override
	public void onActionComplete(Action action) {
		PlayerProfile player = replay != null
				? GameManager.getInstance().getTitleInfo().getMail(replay.reportId).content.getDetail()
				: scene.currentBattle();
		int next = (replay != null ? replay.actionIndex : scene.actionIndex) + 1;
		while (next < player.getCardsCount() && player.getCards(next).getAction() == BattleAction.MO_NOP) {
			next++;
		}
		if (next < player.getCardsCount()) {
			if (replay != null) {
				replay.actionIndex = next;
				replay.playAction(next);
			} else {
				scene.actionIndex = next;
				scene.playAction(next);
			}
		} else {
			String timer = replay != null ? replay.animOverEvent : scene.animOverTag;
			RefreshListener screen = replay != null ? replay : scene;
			GameManager.getInstance().getTimerManager().schedule(timer, new CountdownTask(screen), 2000, 0);
		}
	}
}
