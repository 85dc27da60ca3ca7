package com.evnomex.proto;

/**
 * Looks up {@link BattleAction} values by number.
 */
final class BattleActionMap implements com.google.protobuf.Internal.EnumLiteMap {
	/**
	 * Returns null for numbers with no constant, as findValueByNumber then does too.
	 */
	public BattleAction forNumber(int value) {
		return BattleAction.forNumber(value);
	}

	@Override
	public com.google.protobuf.Internal.EnumLite findValueByNumber(int value) {
		return forNumber(value);
	}
}
