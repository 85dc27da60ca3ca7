package com.evnomex.data.table;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A data table whose rows are objects of one class, filled from a CSV file by column name.
 * The first line names the columns: a column fills the public field of that name; "a.b" fills the
 * field b of the object held in the field a (created when null); "rewards:itemId:count" fills the
 * list field rewards from a cell such as "1001:2;1002:1" (items split on ";", their values given to
 * the element's fields in order). Columns with no such field are skipped. When a line has more cells
 * than the header has names, the last column takes the rest of the line, commas included, so a text
 * in the last column may hold commas.
 * The first column is the row's key (an id, type or level; a number): get(key) returns that row, or null
 * when the key is not in the file.
 */
public class RowTable<R> extends CsvTable {
	private static final String TAG = "RowTable";

	protected final Class<R> type;
	/** The rows in file order. */
	public final ArrayList<R> schemes = new ArrayList<R>();
	protected final HashMap<Long, R> byKey = new HashMap<Long, R>();
	protected String[] header;

	public RowTable(Class<R> type) {
		this.type = type;
	}

	@Override
	protected void reset() {
		schemes.clear();
		byKey.clear();
		header = null;
	}

	@Override
	protected void parseRow(int row, String[] items) {
		if (row == 0) {
			header = items;
			return;
		}
		R r = newInstance(type);
		int n = header.length;
		for (int c = 0; c < n && c < items.length; c++) {
			String cell = items[c];
			if (c == n - 1 && items.length > n)
				cell = String.join(",", Arrays.copyOfRange(items, c, items.length));
			fill(r, header[c].trim(), cell);
		}
		schemes.add(r);
		try {
			byKey.put(Long.valueOf(items[0].trim()), r);
		} catch (NumberFormatException e) {
			Log.w(TAG, "row " + row + " has no number as its key: " + items[0]);
		}
		added(r);
	}

	/** Called for every row after it is filled. */
	protected void added(R row) {
	}

	/** The row whose key is key, or null. */
	public R get(long key) {
		return byKey.get(key);
	}

	public int size() {
		return schemes.size();
	}

	/** The highest key in the file (the top level of a level table). */
	public int getMaxLevel() {
		long max = 0;
		for (Long k : byKey.keySet())
			max = Math.max(max, k);
		return (int) max;
	}

	static <T> T newInstance(Class<T> c) {
		try {
			return c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("row class " + c.getName() + " needs a public no-argument constructor", e);
		}
	}

	/** Sets the field named by name (see the class comment) on target from the text of one cell. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void fill(Object target, String name, String cell) {
		try {
			int dot = name.indexOf('.');
			if (dot > 0) {
				Field f = field(target, name.substring(0, dot));
				if (f == null)
					return;
				Object inner = f.get(target);
				if (inner == null) {
					inner = newInstance(f.getType());
					f.set(target, inner);
				}
				fill(inner, name.substring(dot + 1), cell);
				return;
			}
			String[] parts = name.split(":");
			Field f = field(target, parts[0]);
			if (f == null)
				return;
			if (List.class.isAssignableFrom(f.getType())) {
				if (parts.length == 1)
					return; // a list column without element names is read by the table itself (JobTable)
				Class<?> element = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
				List list = (List) f.get(target);
				if (list == null) {
					list = new ArrayList();
					f.set(target, list);
				}
				list.clear();
				for (String item : cell.trim().split(";")) {
					if (item.trim().length() == 0)
						continue;
					Object e = newInstance(element);
					String[] values = item.split(":");
					for (int i = 0; i + 1 < parts.length && i < values.length; i++)
						fill(e, parts[i + 1], values[i]);
					list.add(e);
				}
				return;
			}
			f.set(target, value(f.getType(), cell));
		} catch (IllegalAccessException | RuntimeException e) {
			Log.w(TAG, "column " + name + " = '" + cell + "': " + e);
		}
	}

	private static Field field(Object target, String name) {
		try {
			return target.getClass().getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Object value(Class<?> t, String cell) {
		String s = cell.trim();
		if (t == String.class)
			return cell.replace("\\n", "\n");
		if (t == int.class)
			return s.length() == 0 ? 0 : Integer.parseInt(s);
		if (t == long.class)
			return s.length() == 0 ? 0L : Long.parseLong(s);
		if (t == float.class)
			return s.length() == 0 ? 0f : Float.parseFloat(s);
		if (t == double.class)
			return s.length() == 0 ? 0d : Double.parseDouble(s);
		if (t == boolean.class)
			return s.equals("1") || s.equalsIgnoreCase("true");
		throw new IllegalArgumentException("no column type " + t.getName());
	}
}
