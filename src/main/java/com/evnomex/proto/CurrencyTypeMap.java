package com.evnomex.proto;

/**
 * Looks up {@link CurrencyType} values by number.
 */
final class CurrencyTypeMap implements com.google.protobuf.Internal.EnumLiteMap {
	/**
	 * Returns null for numbers with no constant, as findValueByNumber then does too.
	 */
	public CurrencyType forNumber(int value) {
		return CurrencyType.forNumber(value);
	}

	@Override
	public com.google.protobuf.Internal.EnumLite findValueByNumber(int value) {
		return forNumber(value);
	}
}
