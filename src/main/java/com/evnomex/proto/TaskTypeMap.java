package com.evnomex.proto;

/**
 * Looks up {@link TaskType} values by number.
 */
final class TaskTypeMap implements com.google.protobuf.Internal.EnumLiteMap {
	/**
	 * Returns null for numbers with no constant, as findValueByNumber then does too.
	 */
	public TaskType forNumber(int value) {
		return TaskType.forNumber(value);
	}

	@Override
	public com.google.protobuf.Internal.EnumLite findValueByNumber(int value) {
		return forNumber(value);
	}
}
