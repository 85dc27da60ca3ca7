package app.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Values by long id, kept in the order they were first put.
 */
public class LongKeyMap<T> implements Serializable {
	private final LinkedHashMap<Long, T> map = new LinkedHashMap<Long, T>();

	public T get(long key) {
		return map.get(key);
	}

	public T put(long key, T value) {
		return map.put(key, value);
	}

	public T remove(long key) {
		return map.remove(key);
	}

	public boolean containsKey(long key) {
		return map.containsKey(key);
	}

	public void clear() {
		map.clear();
	}

	public Collection<T> values() {
		return map.values();
	}
}
