/*
 * CorpsStatus maps the two wire numbers 0 and 1 to constants. Each constant is tied to a value
 * descriptor in ProtoBasis's enum type at index 30, matched by ordinal, so the constant order here
 * must follow that descriptor's value order.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ProtocolMessageEnum;

/** Protocol enum eCorpsStatus of ProtoBasis (enum type 30), in descriptor order. */
public enum CorpsStatus implements ProtocolMessageEnum {
    CS_INVALID(0),
    CS_VALID(1);

    private final int value;

    CorpsStatus(int value) {
        this.value = value;
    }

    public final int getNumber() { return value; }

    /** The constant with this wire number, or null. */
    public static CorpsStatus forNumber(int value) {
        // Linear scan over both constants; any number other than 0 or 1 gives null, and
        // valueOf(int) passes that null on.
        for (CorpsStatus candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }

    public static CorpsStatus valueOf(int value) { return forNumber(value); }

    /**
     * Looks up by the descriptor's position in values(), not by its wire number.
     */
    public static CorpsStatus valueOf(EnumValueDescriptor value) { return values()[value.getIndex()]; }

    public final EnumValueDescriptor getValueDescriptor() { return getDescriptor().getValues().get(ordinal()); }

    public final EnumDescriptor getDescriptorForType() { return getDescriptor(); }

    public static EnumDescriptor getDescriptor() { return ProtoBasis.getDescriptor().getEnumTypes().get(30); }
}
