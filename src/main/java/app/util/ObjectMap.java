package app.util;

/**
 * A hash map without chains: a key lies in one of its three table slots or in the stash that
 * follows the table (keyTable[capacity .. capacity + stashSize)), so a slot can be cleared
 * without moving others (MapIterator relies on this).
 */
public class ObjectMap<K, V> {
	public int size;
	K[] keyTable;
	V[] valueTable;
	int capacity;
	int stashSize;
	private int stashCapacity;

	public ObjectMap() {
		init(32);
	}

	@SuppressWarnings("unchecked")
	private void init(int newCapacity) {
		capacity = newCapacity;
		stashCapacity = Math.max(3, (int) Math.ceil(Math.log(newCapacity)) * 2);
		keyTable = (K[]) new Object[capacity + stashCapacity];
		valueTable = (V[]) new Object[capacity + stashCapacity];
		stashSize = 0;
		size = 0;
	}

	private int slot(Object key, int n) {
		int h = key.hashCode() * (0x9E3779B1 + n * 0x7FEB352D);
		h ^= h >>> 15;
		return (h & 0x7FFFFFFF) % capacity;
	}

	private int indexOf(Object key) {
		for (int n = 0; n < 3; n++) {
			int i = slot(key, n);
			if (key.equals(keyTable[i])) {
				return i;
			}
		}
		for (int i = capacity, end = capacity + stashSize; i < end; i++) {
			if (key.equals(keyTable[i])) {
				return i;
			}
		}
		return -1;
	}

	public V get(K key) {
		int i = indexOf(key);
		return i < 0 ? null : valueTable[i];
	}

	public boolean containsKey(K key) {
		return indexOf(key) >= 0;
	}

	public V put(K key, V value) {
		if (key == null) {
			throw new IllegalArgumentException("key cannot be null.");
		}
		int i = indexOf(key);
		if (i >= 0) {
			V old = valueTable[i];
			valueTable[i] = value;
			return old;
		}
		for (int n = 0; n < 3; n++) {
			int s = slot(key, n);
			if (keyTable[s] == null) {
				keyTable[s] = key;
				valueTable[s] = value;
				size++;
				return null;
			}
		}
		if (stashSize == stashCapacity) {
			resize(capacity * 2);
			return put(key, value);
		}
		keyTable[capacity + stashSize] = key;
		valueTable[capacity + stashSize] = value;
		stashSize++;
		size++;
		return null;
	}

	private void resize(int newCapacity) {
		K[] oldKeys = keyTable;
		V[] oldValues = valueTable;
		init(newCapacity);
		for (int i = 0; i < oldKeys.length; i++) {
			if (oldKeys[i] != null) {
				put(oldKeys[i], oldValues[i]);
			}
		}
	}

	public V remove(K key) {
		int i = indexOf(key);
		if (i < 0) {
			return null;
		}
		V old = valueTable[i];
		if (i >= capacity) {
			removeAt(i);
		} else {
			keyTable[i] = null;
			valueTable[i] = null;
		}
		size--;
		return old;
	}

	/** Removes the stash entry at index by moving the last stash entry into it. */
	void removeAt(int index) {
		stashSize--;
		int last = capacity + stashSize;
		if (index < last) {
			keyTable[index] = keyTable[last];
			valueTable[index] = valueTable[last];
		}
		keyTable[last] = null;
		valueTable[last] = null;
	}
}
