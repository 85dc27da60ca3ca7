package com.evnomex.util;

/**
 * A value with a reference count. retain adds one reference; getRefCount gives one up and returns
 * what is left, so the holder drops the value when it reaches zero; getCount only reads it.
 */
public class RefCounted<T> {
	private T value;
	private int count;

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public synchronized int retain() {
		return ++count;
	}

	public synchronized int getRefCount() {
		return --count;
	}

	public synchronized int getCount() {
		return count;
	}
}
