package com.evnomex.proto;

/**
 * Looks up {@link QueueType} values by number.
 */
final class QueueTypeMap implements com.google.protobuf.Internal.EnumLiteMap {
	/**
	 * Returns null for numbers with no constant, as findValueByNumber then does too.
	 */
	public QueueType forNumber(int value) {
		return QueueType.forNumber(value);
	}

	@Override
	public com.google.protobuf.Internal.EnumLite findValueByNumber(int value) {
		return forNumber(value);
	}
}
