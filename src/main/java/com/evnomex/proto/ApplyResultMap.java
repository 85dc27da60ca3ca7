/*
 * Gives protobuf number lookups for ApplyResult by calling forNumber; unknown numbers return null.
 */
package com.evnomex.proto;

final class ApplyResultMap implements com.google.protobuf.Internal.EnumLiteMap<ApplyResult> {
		@Override
		public ApplyResult findValueByNumber(final int number) {
			return ApplyResult.forNumber(number);
		}
	}
