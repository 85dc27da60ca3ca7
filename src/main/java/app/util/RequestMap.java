package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Map from int keys to values, safe to use from several threads. values() returns a copy, so a
 * caller may remove entries while it walks the result.
 */
public class RequestMap<V> {
	private final HashMap<Integer, RequestEntry<V>> entries = new HashMap<Integer, RequestEntry<V>>();

	public synchronized void put(int key, V value) {
		entries.put(key, new RequestEntry<V>(key, value));
	}

	public synchronized V remove(int key) {
		RequestEntry<V> entry = entries.remove(key);
		return entry != null ? entry.value : null;
	}

	public synchronized Collection<RequestEntry<V>> values() {
		return new ArrayList<RequestEntry<V>>(entries.values());
	}
}
