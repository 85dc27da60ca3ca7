package app.util;

/**
 * One keyed entry of a RequestMap.
 */
public class RequestEntry<V> {
	public int key;
	public V value;

	public RequestEntry(int key, V value) {
		this.key = key;
		this.value = value;
	}
}
