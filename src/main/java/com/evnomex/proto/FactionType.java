package com.evnomex.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ProtocolMessageEnum;

/** Protocol enum eFlagConcernment of ProtoBasis (enum type 43), in descriptor order. */
public enum FactionType implements ProtocolMessageEnum {
    FC_PLAYER(0),
    FC_ALLIANCE(1);

    private final int value;

    FactionType(int value) {
        this.value = value;
    }

    public final int getNumber() { return value; }

    /** The constant with this wire number, or null. */
    public static FactionType forNumber(int value) {
        for (FactionType candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }

    public static FactionType valueOf(int value) { return forNumber(value); }

    public static FactionType valueOf(EnumValueDescriptor value) { return values()[value.getIndex()]; }

    public final EnumValueDescriptor getValueDescriptor() { return getDescriptor().getValues().get(ordinal()); }

    public final EnumDescriptor getDescriptorForType() { return getDescriptor(); }

    public static EnumDescriptor getDescriptor() { return ProtoBasis.getDescriptor().getEnumTypes().get(43); }
}
