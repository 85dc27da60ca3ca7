/*
 * Supplies SpeedupType number lookups by calling forNumber; numbers past 3 give null.
 */
package com.evnomex.proto;

final class SpeedupTypeMap implements com.google.protobuf.Internal.EnumLiteMap<SpeedupType> {
		@Override
		public SpeedupType findValueByNumber(final int number) {
			return SpeedupType.forNumber(number);
		}
	}
