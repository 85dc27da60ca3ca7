package com.evnomex.proto;

/**
 * Looks up {@link ScoreType} values by number.
 */
final class ScoreTypeMap implements com.google.protobuf.Internal.EnumLiteMap {
	/**
	 * Returns null for numbers with no constant, as findValueByNumber then does too.
	 */
	public ScoreType forNumber(int value) {
		return ScoreType.forNumber(value);
	}

	@Override
	public com.google.protobuf.Internal.EnumLite findValueByNumber(int value) {
		return forNumber(value);
	}
}
