/*
 * Stand-in for the engine library's growable list of ids (common.util.IntList), written for its
 * one caller, SocketResponseListener: count, add, get and removeAt over long values.
 */
package common.util;

import java.util.Arrays;

public class IntList {
	public int count;
	private long[] items = new long[16];

	public void add(long value) {
		if (count == items.length) {
			items = Arrays.copyOf(items, count * 2);
		}
		items[count++] = value;
	}

	public long get(int index) {
		if (index >= count) {
			throw new IndexOutOfBoundsException("index " + index + ", count " + count);
		}
		return items[index];
	}

	public void removeAt(int index) {
		get(index);
		System.arraycopy(items, index + 1, items, index, count - index - 1);
		count--;
	}
}
