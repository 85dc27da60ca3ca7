package com.evnomex.proto;

/**
 * Looks up {@link ItemType} values by number.
 */
final class ItemTypeMap implements com.google.protobuf.Internal.EnumLiteMap {
	/**
	 * Returns null for numbers with no constant, as findValueByNumber then does too.
	 */
	public ItemType forNumber(int value) {
		return ItemType.forNumber(value);
	}

	@Override
	public com.google.protobuf.Internal.EnumLite findValueByNumber(int value) {
		return forNumber(value);
	}
}
