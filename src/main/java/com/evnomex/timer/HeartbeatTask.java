package com.evnomex.timer;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.RequestType;

/**
 * Keeps the game socket's session alive: scheduled under "heartbeat", each run sends a HEARTBEAT
 * request; send(info) sends one at once when the server asks for it.
 */
public class HeartbeatTask implements Runnable {
	@Override
	public void run() {
		beat();
	}

	public void send(HeartbeatInfo info) {
		if ("SOCKETID_GAMEWORLD".equals(info.socketId)) {
			beat();
		}
	}

	private void beat() {
		MessageSender.sendTypedRequest(GameManager.getInstance().getPlayerInfo().playerId,
				RequestType.HEARTBEAT.getNumber());
	}
}
