/*
 * Maps the two alliance map kinds to their wire numbers and to the value descriptors of enum type
 * 38 in ProtoBasis. Lookups by number scan the constants. Lookups and descriptors by position
 * depend on the declaration order matching the descriptor order.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ProtocolMessageEnum;

/** Protocol enum eAllianceMapType of ProtoBasis (enum type 38), in descriptor order. */
public enum AllianceMapType implements ProtocolMessageEnum {
    /**
     * The wire numbers 0 and 1 equal the ordinals here, but forNumber compares the stored value,
     * not the ordinal.
     */
    AMT_VASSAL(0),
    AMT_CAPITAL(1);

    private final int value;

    AllianceMapType(int value) {
        this.value = value;
    }

    public final int getNumber() { return value; }

    /** The constant with this wire number, or null. */
    public static AllianceMapType forNumber(int value) {
        // Scans values() in declaration order: forNumber(1) checks AMT_VASSAL, then returns
        // AMT_CAPITAL, while forNumber(2) finds no match.
        for (AllianceMapType candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Same result as forNumber, including for unknown numbers.
     */
    public static AllianceMapType valueOf(int value) { return forNumber(value); }

    /**
     * Uses the descriptor's index, not its number, as a position in values(); an index of 2 or
     * more throws ArrayIndexOutOfBoundsException.
     */
    public static AllianceMapType valueOf(EnumValueDescriptor value) { return values()[value.getIndex()]; }

    /**
     * Selects the descriptor by ordinal(), so reordering the constants would pair them with the
     * wrong descriptors.
     */
    public final EnumValueDescriptor getValueDescriptor() { return getDescriptor().getValues().get(ordinal()); }

    public final EnumDescriptor getDescriptorForType() { return getDescriptor(); }

    /**
     * Fetches enum type 38 from the ProtoBasis descriptor on each call; that position must stay in
     * step with the ProtoBasis enum list.
     */
    public static EnumDescriptor getDescriptor() { return ProtoBasis.getDescriptor().getEnumTypes().get(38); }
}
