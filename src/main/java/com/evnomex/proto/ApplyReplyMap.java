package com.evnomex.proto;

/**
 * Looks up {@link ApplyReply} values by number.
 */
final class ApplyReplyMap implements com.google.protobuf.Internal.EnumLiteMap {
	/**
	 * Returns null for numbers with no constant, as findValueByNumber then does too.
	 */
	public ApplyReply forNumber(int value) {
		return ApplyReply.forNumber(value);
	}

	@Override
	public com.google.protobuf.Internal.EnumLite findValueByNumber(int value) {
		return forNumber(value);
	}
}
