/*
 * Part of the stand-in game server (stubs/server): not a rebuilt game server. It reads the game's
 * data tables, the same CSV files that the client ships in its resource pack, so that the server's
 * costs, times and limits are the ones the client shows.
 */
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Tables {
	private final File dir;
	private final Map<String, List<Map<String, String>>> loaded = new HashMap<String, List<Map<String, String>>>();

	Tables(File dir) {
		this.dir = dir;
	}

	/** The rows of a table (file name without .csv), each by its column names; none when it is missing. */
	synchronized List<Map<String, String>> rows(String table) {
		List<Map<String, String>> rows = loaded.get(table);
		if (rows == null) {
			rows = new ArrayList<Map<String, String>>();
			try {
				List<String> lines = Files.readAllLines(new File(dir, table + ".csv").toPath(), StandardCharsets.UTF_8);
				String[] head = lines.isEmpty() ? new String[0] : split(lines.get(0));
				for (String line : lines.subList(Math.min(1, lines.size()), lines.size())) {
					if (line.trim().isEmpty()) {
						continue;
					}
					String[] cells = split(line);
					Map<String, String> row = new LinkedHashMap<String, String>();
					for (int i = 0; i < head.length; i++) {
						row.put(head[i].trim(), i < cells.length ? cells[i].trim() : "");
					}
					rows.add(row);
				}
			} catch (IOException e) {
				rows = Collections.emptyList();
			}
			loaded.put(table, rows);
		}
		return rows;
	}

	/** The first row whose column holds the value, or null. */
	Map<String, String> row(String table, String column, Object value) {
		for (Map<String, String> row : rows(table)) {
			if (String.valueOf(value).equals(row.get(column))) {
				return row;
			}
		}
		return null;
	}

	/** A number of a row (0 when the row or the cell is missing or empty). */
	static long num(Map<String, String> row, String column) {
		String cell = row == null ? null : row.get(column);
		if (cell == null || cell.isEmpty()) {
			return 0;
		}
		try {
			return Math.round(Double.parseDouble(cell));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Splits a CSV line; a quoted cell may hold commas. */
	private static String[] split(String line) {
		List<String> cells = new ArrayList<String>();
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (char c : line.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
			} else if (c == ',' && !quoted) {
				cells.add(cell.toString());
				cell.setLength(0);
			} else {
				cell.append(c);
			}
		}
		cells.add(cell.toString());
		return cells.toArray(new String[0]);
	}

	@Override
	public String toString() {
		return "Tables" + Arrays.asList(dir.list());
	}
}
