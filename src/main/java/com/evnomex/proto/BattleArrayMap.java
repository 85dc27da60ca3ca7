/*
 * Resolves BattleArray wire numbers through forNumber, returning null for numbers it lacks.
 */
package com.evnomex.proto;

final class BattleArrayMap implements com.google.protobuf.Internal.EnumLiteMap<BattleArray> {
		@Override
		public BattleArray findValueByNumber(final int number) {
			return BattleArray.forNumber(number);
		}
	}
