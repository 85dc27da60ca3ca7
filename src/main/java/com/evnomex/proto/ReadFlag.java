/*
 * Maps unread and read to wire numbers 0 and 1 and to their ProtoBasis descriptor values. Both
 * descriptor directions use positions rather than wire numbers, so the constant order must match
 * the descriptor.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ProtocolMessageEnum;

/** Protocol enum eReadFlag of ProtoBasis (enum type 29), in descriptor order. */
public enum ReadFlag implements ProtocolMessageEnum {
    RF_UNREAD(0),
    RF_READ(1);

    private final int value;

    ReadFlag(int value) {
        this.value = value;
    }

    public final int getNumber() { return value; }

    /** The constant with this wire number, or null. */
    public static ReadFlag forNumber(int value) {
        // Scans both constants; an unknown number such as 5 yields null rather than an exception,
        // so callers of forNumber and valueOf(int) must check for null.
        for (ReadFlag candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }

    public static ReadFlag valueOf(int value) { return forNumber(value); }

    /**
     * A descriptor whose index is 2 or more throws ArrayIndexOutOfBoundsException here.
     */
    public static ReadFlag valueOf(EnumValueDescriptor value) { return values()[value.getIndex()]; }

    public final EnumValueDescriptor getValueDescriptor() { return getDescriptor().getValues().get(ordinal()); }

    public final EnumDescriptor getDescriptorForType() { return getDescriptor(); }

    public static EnumDescriptor getDescriptor() { return ProtoBasis.getDescriptor().getEnumTypes().get(29); }
}
