/*
 * Looks up BattleStance constants by number through forNumber; anything but 0 or 1 gives null.
 */
package com.evnomex.proto;

final class BattleStanceMap implements com.google.protobuf.Internal.EnumLiteMap<BattleStance> {
		@Override
		public BattleStance findValueByNumber(final int number) {
			return BattleStance.forNumber(number);
		}
	}
