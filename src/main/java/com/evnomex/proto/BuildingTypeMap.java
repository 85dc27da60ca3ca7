/*
 * Maps BuildingType wire numbers to constants through forNumber; 21 or more gives null.
 */
package com.evnomex.proto;

final class BuildingTypeMap implements com.google.protobuf.Internal.EnumLiteMap<BuildingType> {
		@Override
		public BuildingType findValueByNumber(final int number) {
			return BuildingType.forNumber(number);
		}
	}
