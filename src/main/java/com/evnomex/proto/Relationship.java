/*
 * Maps relationship kinds to their wire numbers, which here equal the constants' declaration
 * positions 0 to 6.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ProtocolMessageEnum;

/** Protocol enum eRelationship of ProtoBasis (enum type 3), in descriptor order. */
public enum Relationship implements ProtocolMessageEnum {
    UNKNOWN(0),
    OWN(1),
    FRIEND(2),
    ALLIED(3),
    HOSTILE(4),
    NATURAL(5),
    PRE_FRIEND(6);

    private final int value;

    Relationship(int value) {
        this.value = value;
    }

    public final int getNumber() { return value; }

    /** The constant with this wire number, or null. */
    public static Relationship forNumber(int value) {
        // Linear scan over values(), which allocates a fresh array on each call; numbers with no
        // constant, such as 7 or -1, fall through to null.
        for (Relationship candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }

    public static Relationship valueOf(int value) { return forNumber(value); }

    /**
     * Indexes values() by the descriptor's position, so the constants must stay in descriptor
     * order; an index above 6 throws ArrayIndexOutOfBoundsException.
     */
    public static Relationship valueOf(EnumValueDescriptor value) { return values()[value.getIndex()]; }

    public final EnumValueDescriptor getValueDescriptor() { return getDescriptor().getValues().get(ordinal()); }

    public final EnumDescriptor getDescriptorForType() { return getDescriptor(); }

    public static EnumDescriptor getDescriptor() { return ProtoBasis.getDescriptor().getEnumTypes().get(3); }
}
