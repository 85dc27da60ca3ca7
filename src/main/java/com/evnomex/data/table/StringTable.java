package com.evnomex.data.table;

import java.util.HashMap;

/**
 * The game's texts by key. The file's first line is its header; each line after it holds a key and,
 * after the first comma, the text (which may hold commas; "\n" stands for a line break).
 * get, getString and getText are the same lookup and return null for a key that is not in the file.
 */
public class StringTable extends CsvTable {
	private final HashMap<String, String> texts = new HashMap<String, String>();

	@Override
	protected void reset() {
		texts.clear();
	}

	@Override
	protected void parseRow(int row, String[] items) {
		if (row == 0 || items.length < 2)
			return;
		StringBuilder text = new StringBuilder(items[1]);
		for (int i = 2; i < items.length; i++)
			text.append(',').append(items[i]);
		texts.put(items[0].trim(), text.toString().replace("\\n", "\n"));
	}

	public String get(String key) {
		return texts.get(key);
	}
}
