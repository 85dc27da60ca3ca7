package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;

import com.evnomex.data.BlacklistStore;
import com.evnomex.game.BlacklistEntry;
import com.evnomex.game.ChatStorage;
import com.evnomex.game.GameManager;
import com.evnomex.gameview.GameViewResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The blacklist button of the player dialog (chat and rankings): result 1 puts the player
 * ("playerid", "playername") on the blacklist, 0 takes him off. The list is the player's local
 * store (GameManager.getBlacklistStore), saved under ChatStorage.getBlacklistKey.
 */
public class BlacklistCallbackListener implements GameViewResultListener {
	final Activity activity;

	public BlacklistCallbackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int id, Intent result) {
		long playerId = result.getLongExtra("playerid", 0);
		List<BlacklistEntry> entries = entries();
		for (int i = entries.size() - 1; i >= 0; i--) {
			if (entries.get(i).id == playerId) {
				entries.remove(i);
			}
		}
		if (1 == id) {
			BlacklistEntry entry = new BlacklistEntry();
			entry.id = playerId;
			String name = result.getStringExtra("playername");
			entry.name = name == null ? "" : name;
			entries.add(entry);
		}
		save(entries);
	}

	/** A copy of the stored entries. */
	static List<BlacklistEntry> entries() {
		BlacklistStore store = GameManager.getInstance().getBlacklistStore();
		List<BlacklistEntry> entries = new ArrayList<BlacklistEntry>();
		for (int i = 0; i < store.getCount(); i++) {
			entries.add(store.getEntry(i));
		}
		return entries;
	}

	/** Replaces the stored list with entries and writes it to the player's store. */
	static void save(List<BlacklistEntry> entries) {
		StringBuilder text = new StringBuilder();
		for (BlacklistEntry entry : entries) {
			text.append(entry.id).append(',').append(entry.name.replace('\n', ' ')).append('\n');
		}
		GameManager game = GameManager.getInstance();
		game.getBlacklistStore().setValue(text.toString());
		ChatStorage.write(ChatStorage.getBlacklistKey(game.getPlayerInfo().playerId), text.toString());
	}
}
