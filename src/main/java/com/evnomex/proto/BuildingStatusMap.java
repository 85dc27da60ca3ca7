/*
 * Hands BuildingStatus number lookups to forNumber, which answers null for unknown numbers.
 */
package com.evnomex.proto;

final class BuildingStatusMap implements com.google.protobuf.Internal.EnumLiteMap<BuildingStatus> {
		@Override
		public BuildingStatus findValueByNumber(final int number) {
			return BuildingStatus.forNumber(number);
		}
	}
