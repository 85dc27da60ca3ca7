/*
 * Rebuilds the list from stored text and answers lookups by linear scan; all four methods lock the
 * same instance, so a reload never interleaves with a lookup.
 */
package com.evnomex.data;

import com.evnomex.game.BlacklistEntry;

import java.util.ArrayList;

/**
 * The players the chat ignores, kept in the player's local store: one line "id,name" each.
 */
public class BlacklistStore {
	private final ArrayList<BlacklistEntry> entries = new ArrayList<BlacklistEntry>();

	public synchronized void setValue(String text) {
		// Cleared first, so a null text leaves the list empty.
		entries.clear();
		if (text == null) {
			return;
		}
		for (String line : text.split("\n")) {
			// Limit 2 keeps later commas in the name: "7,a,b" gives id 7 and name "a,b".
			String[] parts = line.split(",", 2);
			if (parts.length < 2) {
				continue;
			}
			try {
				BlacklistEntry entry = new BlacklistEntry();
				entry.id = Long.parseLong(parts[0].trim());
				// Only the id is trimmed; the name keeps any spaces around it.
				entry.name = parts[1];
				entries.add(entry);
			} catch (NumberFormatException e) {
				// a damaged line is dropped
			}
		}
	}

	public synchronized boolean isBlacklisted(long playerId) {
		for (BlacklistEntry entry : entries) {
			if (entry.id == playerId) {
				return true;
			}
		}
		return false;
	}

	public synchronized int getCount() {
		return entries.size();
	}

	public synchronized BlacklistEntry getEntry(int index) {
		return entries.get(index);
	}
}
