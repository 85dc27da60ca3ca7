package com.evnomex.proto;

/**
 * Looks up {@link SaleStatus} values by number.
 */
final class SaleStatusMap implements com.google.protobuf.Internal.EnumLiteMap {
	/**
	 * Returns null for numbers with no constant, as findValueByNumber then does too.
	 */
	public SaleStatus forNumber(int value) {
		return SaleStatus.forNumber(value);
	}

	@Override
	public com.google.protobuf.Internal.EnumLite findValueByNumber(int value) {
		return forNumber(value);
	}
}
