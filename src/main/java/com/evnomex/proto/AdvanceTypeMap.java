/*
 * Decodes AdvanceType wire numbers by delegating to forNumber; unknown numbers give null.
 */
package com.evnomex.proto;

final class AdvanceTypeMap implements com.google.protobuf.Internal.EnumLiteMap<AdvanceType> {
		@Override
		public AdvanceType findValueByNumber(final int number) {
			return AdvanceType.forNumber(number);
		}
	}
