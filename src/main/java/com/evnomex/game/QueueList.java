/*
 * Holds the pending friend requests as ApplyEntry rows built from the server's hero list.
 * setRequests replaces every entry, removeRequest drops one by player id, and clear empties the
 * list.
 */
package com.evnomex.game;

import com.evnomex.proto.HeroInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend requests waiting for the player's answer.
 */
public class QueueList {
	public List<ApplyEntry> entries = new ArrayList<ApplyEntry>();

	public void setRequests(List<HeroInfo> requests) {
		entries.clear();
		for (HeroInfo hero : requests) {
			ApplyEntry entry = new ApplyEntry();
			entry.fromProto(hero);
			entries.add(entry);
		}
	}

	public void removeRequest(long playerId) {
		// Only the first entry with that player id is removed, and an unknown id leaves the list
		// unchanged.
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i).playerId == playerId) {
				entries.remove(i);
				return;
			}
		}
	}

	public void clear() {
		entries.clear();
	}
}
