package com.evnomex.game;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's friends: their entries as the friend list reply gave them and their ids.
 */
public class ApplyList {
	public List<ApplyEntry> applyEntries = new ArrayList<ApplyEntry>();
	public List<Long> friendList = new ArrayList<Long>();

	public synchronized void clear() {
		applyEntries.clear();
		friendList.clear();
	}

	public synchronized void add(ApplyEntry entry) {
		applyEntries.add(entry);
	}

	/** Ends a reload: the ids become those of the entries. */
	public synchronized void finish() {
		friendList.clear();
		for (ApplyEntry entry : applyEntries) {
			friendList.add(entry.playerId);
		}
	}

	public synchronized void addFriendId(long playerId) {
		if (!friendList.contains(playerId)) {
			friendList.add(playerId);
		}
	}

	public synchronized boolean isFriend(long playerId) {
		return friendList.contains(playerId);
	}

	public synchronized int getFriendCount() {
		return applyEntries.size();
	}

	public synchronized ApplyEntry getFriendAt(int index) {
		return index >= 0 && index < applyEntries.size() ? applyEntries.get(index) : null;
	}

	public synchronized ApplyEntry getFriendById(long playerId) {
		for (ApplyEntry entry : applyEntries) {
			if (entry.playerId == playerId) {
				return entry;
			}
		}
		return null;
	}

	/** Drops the friend with this id. */
	public synchronized void remove(long playerId) {
		friendList.remove(Long.valueOf(playerId));
		applyEntries.remove(getFriendById(playerId));
	}
}
