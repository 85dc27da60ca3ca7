/*
 * Turns BuildState wire numbers into constants via forNumber; unmatched numbers give null.
 */
package com.evnomex.proto;

final class BuildStateMap implements com.google.protobuf.Internal.EnumLiteMap<BuildState> {
		@Override
		public BuildState findValueByNumber(final int number) {
			return BuildState.forNumber(number);
		}
	}
