/*
 * Answers StarLevel number lookups by delegating to forNumber; unknown numbers yield null.
 */
package com.evnomex.proto;

final class StarLevelMap implements com.google.protobuf.Internal.EnumLiteMap<StarLevel> {
		@Override
		public StarLevel findValueByNumber(final int number) {
			return StarLevel.forNumber(number);
		}
	}
