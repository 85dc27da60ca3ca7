/*
 * Client language enum that ties each constant to its wire number and to the value descriptor at
 * the same position in ProtoBasis's enum type 36.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ProtocolMessageEnum;

/** Protocol enum eClientLang of ProtoBasis (enum type 36), in descriptor order. */
public enum ClientLang implements ProtocolMessageEnum {
    CL_UNKNOWN(0),
    CL_CHS(1),
    CL_CHT(2),
    CL_ENGLISH(3);

    private final int value;

    ClientLang(int value) {
        this.value = value;
    }

    public final int getNumber() { return value; }

    /** The constant with this wire number, or null. */
    public static ClientLang forNumber(int value) {
        // Linear scan over the constants; an unknown number such as 7 falls through to null rather
        // than throwing.
        for (ClientLang candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }

    public static ClientLang valueOf(int value) { return forNumber(value); }

    /**
     * Indexes values() by descriptor position, which equals ordinal because the constants are
     * declared in descriptor order.
     */
    public static ClientLang valueOf(EnumValueDescriptor value) { return values()[value.getIndex()]; }

    /**
     * Relies on the same order: ordinal 3 maps to the fourth value of enum type 36.
     */
    public final EnumValueDescriptor getValueDescriptor() { return getDescriptor().getValues().get(ordinal()); }

    public final EnumDescriptor getDescriptorForType() { return getDescriptor(); }

    public static EnumDescriptor getDescriptor() { return ProtoBasis.getDescriptor().getEnumTypes().get(36); }
}
