package com.evnomex.data.table;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * A table read from a CSV file: UTF-8, one row a line, columns split on ",", no quoting.
 * load() first calls the reset hooks, then for every line that is not blank the row hooks with the
 * line's index (the first line, usually the header, has index 0; blank lines are skipped and not
 * counted) and its columns, untrimmed. Each family of subclasses overrides one reset hook and one
 * row hook.
 */
public class CsvTable {
	private static final String TAG = "CsvTable";

	protected void reset() {
	}

	protected void resetData() {
	}

	protected void clearEntries() {
	}

	protected void parseRow(int row, String[] items) {
	}

	protected void parseRow(int row, String[] items, CsvRow csvRow) {
	}

	protected void readRow(int i, String[] fields) {
	}

	protected void readRowWithContext(int i, String[] fields, CsvRow row) {
	}

	/** Reads the file at path; a missing or unreadable file leaves the table empty. */
	public void load(String path) {
		reset();
		resetData();
		clearEntries();
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8));
			String line;
			int index = 0;
			while ((line = in.readLine()) != null) {
				if (index == 0 && line.startsWith("\uFEFF"))
					line = line.substring(1);
				if (line.trim().length() == 0)
					continue;
				String[] columns = line.split(",", -1);
				parseRow(index, columns);
				readRow(index, columns);
				index++;
			}
		} catch (IOException e) {
			Log.w(TAG, "cannot read " + path + ": " + e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** Writes rows in the form load() reads: columns joined by ",", one row a line. */
	public void writeRows(String path, String[][] rows) {
		File file = new File(path);
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		Writer out = null;
		try {
			out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
			for (String[] row : rows) {
				out.write(String.join(",", row));
				out.write("\n");
			}
		} catch (IOException e) {
			Log.w(TAG, "cannot write " + path + ": " + e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
