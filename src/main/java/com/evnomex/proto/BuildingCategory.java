/*
 * Maps two building categories to wire numbers 0 and 1 and to the matching enum descriptor in
 * ProtoBasis. Number lookups scan the constants, and descriptor lookups go by position.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ProtocolMessageEnum;

/** Protocol enum eBuildingCategory of ProtoBasis (enum type 4), in descriptor order. */
public enum BuildingCategory implements ProtocolMessageEnum {
    BASIC(0),
    MILITARY(1);

    private final int value;

    BuildingCategory(int value) {
        this.value = value;
    }

    public final int getNumber() { return value; }

    /** The constant with this wire number, or null. */
    public static BuildingCategory forNumber(int value) {
        // Linear scan over the constants: forNumber(1) returns MILITARY, while forNumber(2) or any
        // negative number returns null, which callers must check.
        for (BuildingCategory candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }

    public static BuildingCategory valueOf(int value) { return forNumber(value); }

    /**
     * This and getValueDescriptor map by position, not by wire number, so reordering the constants
     * would pair them with the wrong descriptor values; a descriptor index past the last constant
     * throws ArrayIndexOutOfBoundsException.
     */
    public static BuildingCategory valueOf(EnumValueDescriptor value) { return values()[value.getIndex()]; }

    public final EnumValueDescriptor getValueDescriptor() { return getDescriptor().getValues().get(ordinal()); }

    public final EnumDescriptor getDescriptorForType() { return getDescriptor(); }

    public static EnumDescriptor getDescriptor() { return ProtoBasis.getDescriptor().getEnumTypes().get(4); }
}
