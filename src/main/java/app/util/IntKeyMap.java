/*
 * Stores values under int keys in a HashMap, boxing each key to Integer; an absent key gives null
 * from get and remove.
 */
package app.util;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Values by int id.
 */
public class IntKeyMap<T> implements Serializable {
	private final HashMap<Integer, T> map = new HashMap<Integer, T>();

	public T get(int key) {
		return map.get(key);
	}

	/**
	 * Returns the value the key held before, or null.
	 */
	public T put(int key, T value) {
		return map.put(key, value);
	}

	public T remove(int key) {
		return map.remove(key);
	}

	public boolean containsKey(int key) {
		return map.containsKey(key);
	}

	public void clear() {
		map.clear();
	}
}
