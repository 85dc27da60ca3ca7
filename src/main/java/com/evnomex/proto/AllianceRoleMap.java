/*
 * Forwards AllianceRole number lookups to forNumber, so unknown numbers yield null.
 */
package com.evnomex.proto;

final class AllianceRoleMap implements com.google.protobuf.Internal.EnumLiteMap<AllianceRole> {
		@Override
		public AllianceRole findValueByNumber(final int number) {
			return AllianceRole.forNumber(number);
		}
	}
