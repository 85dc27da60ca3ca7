package app.util;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A growing list of ints (building types, event codes, ...).
 */
public class BuildQueue implements Serializable {
	public int size;
	private int[] items = new int[16];

	public void add(int value) {
		if (size == items.length) {
			items = Arrays.copyOf(items, size * 2);
		}
		items[size++] = value;
	}

	public int get(int index) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException("index " + index + ", size " + size);
		}
		return items[index];
	}

	public boolean contains(int value) {
		for (int i = 0; i < size; i++) {
			if (items[i] == value) {
				return true;
			}
		}
		return false;
	}

	/** Removes the value at index; the later ones move up. */
	public void removeAt(int index) {
		get(index);
		System.arraycopy(items, index + 1, items, index, size - index - 1);
		size--;
	}

	public void clear() {
		size = 0;
	}
}
