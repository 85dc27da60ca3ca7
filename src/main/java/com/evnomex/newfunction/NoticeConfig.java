package com.evnomex.newfunction;

import com.evnomex.data.table.CsvTable;

import java.util.ArrayList;

/**
 * Notice.csv (id,text): the tips shown at random as warning notices. The text is everything after
 * the first comma.
 */
public class NoticeConfig extends CsvTable {
	private final ArrayList<NoticeEntry> entries = new ArrayList<NoticeEntry>();

	@Override
	protected void reset() {
		entries.clear();
	}

	@Override
	protected void parseRow(int row, String[] items) {
		if (row <= 0 || items.length < 2) {
			return;
		}
		NoticeEntry entry = new NoticeEntry();
		entry.id = Integer.parseInt(items[0].trim());
		StringBuilder text = new StringBuilder(items[1]);
		for (int i = 2; i < items.length; i++) {
			text.append(',').append(items[i]);
		}
		entry.text = text.toString().trim();
		entries.add(entry);
	}

	/** Drops the rows that have no text. */
	public void init() {
		for (int i = entries.size() - 1; i >= 0; i--) {
			if (entries.get(i).text.length() == 0) {
				entries.remove(i);
			}
		}
	}

	public int count() {
		return entries.size();
	}

	public NoticeEntry get(int index) {
		return index >= 0 && index < entries.size() ? entries.get(index) : null;
	}
}
