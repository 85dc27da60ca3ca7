package com.evnomex.data;

import com.evnomex.game.ChatStorage;
import com.evnomex.game.FavoriteSpot;

import java.util.ArrayList;

/**
 * The player's saved map places, kept in the player's local store: one line "x,y,description"
 * each.
 */
public class WorldData {
	private final ArrayList<FavoriteSpot> spots = new ArrayList<FavoriteSpot>();
	private String key;

	/** The file key the places are saved under. */
	public void setKey(String key) {
		this.key = key;
	}

	public synchronized void setValue(String text) {
		spots.clear();
		if (text == null) {
			return;
		}
		for (String line : text.split("\n")) {
			String[] parts = line.split(",", 3);
			if (parts.length < 3) {
				continue;
			}
			try {
				FavoriteSpot spot = new FavoriteSpot();
				spot.x = Integer.parseInt(parts[0].trim());
				spot.y = Integer.parseInt(parts[1].trim());
				spot.description = parts[2];
				spots.add(spot);
			} catch (NumberFormatException e) {
				// a damaged line is dropped
			}
		}
	}

	/** Reads the places stored under key. */
	public void load(String key) {
		this.key = key;
		setValue(ChatStorage.read(key));
	}

	/** Adds a place and saves the list. */
	public synchronized void add(FavoriteSpot spot) {
		spots.add(spot);
		if (key != null) {
			StringBuilder text = new StringBuilder();
			for (FavoriteSpot s : spots) {
				text.append(s.x).append(',').append(s.y).append(',')
						.append(s.description.replace('\n', ' ')).append('\n');
			}
			ChatStorage.write(key, text.toString());
		}
	}

	public synchronized FavoriteSpot get(int index) {
		return spots.get(index);
	}

	public synchronized int size() {
		return spots.size();
	}
}
