package com.evnomex.network;

import com.evnomex.activity.MainActivity;
import com.evnomex.game.SyncState;
import com.evnomex.proto.ErrorPacket;

import common.ActivityHolder;

/**
 * A resource reward shown later: SocketResponseListener posts it 2 s ahead while
 * AppState.isDelayed is set, and it then sends the city screen the same messages as the direct
 * path (the reward, then the resource refresh).
 */
class ResourceRewardTask implements Runnable {
	private final ErrorPacket data;

	ResourceRewardTask(SocketResponseListener listener, ErrorPacket data) {
		this.data = data;
	}

	@Override
	public void run() {
		if (ActivityHolder.activity instanceof MainActivity) {
			MainActivity activity = (MainActivity) ActivityHolder.activity;
			SyncState entry = new SyncState();
			entry.load(data);
			activity.postMessage(1, 70, 0, entry, null);
			activity.postMessage(8, 182, 0, null, null);
		}
	}
}
