/*
 * Adapts PositionChangeType.forNumber to protobuf's EnumLiteMap interface, so unknown numbers come
 * back as null here too.
 */
package com.evnomex.proto;

/**
 * Looks up {@link PositionChangeType} values by number.
 */
final class PositionChangeTypeMap implements com.google.protobuf.Internal.EnumLiteMap {
	public PositionChangeType forNumber(int value) {
		return PositionChangeType.forNumber(value);
	}

	@Override
	public com.google.protobuf.Internal.EnumLite findValueByNumber(int value) {
		return forNumber(value);
	}
}
