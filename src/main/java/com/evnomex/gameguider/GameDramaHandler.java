package com.evnomex.gameguider;

import android.os.Handler;
import android.os.Message;

/** The story screen's messages: 100 (sent once it is shown) opens its guide dialog. */
public class GameDramaHandler extends Handler {
	final GameDramaGuider guider;

	public GameDramaHandler(GameDramaGuider guider) {
		this.guider = guider;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			GuiderManager.getInstance().openGuider(guider, guider.startParam, "GameDramaGuider");
		}
	}
}
