/*
 * Maps the two rank scopes to wire numbers 0 and 1 and to their ProtoBasis descriptor values. The
 * descriptor lookups go by position, so the constants must stay in descriptor order.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ProtocolMessageEnum;

/** Protocol enum eRankScope of ProtoBasis (enum type 21), in descriptor order. */
public enum RankScope implements ProtocolMessageEnum {
    SCP_LOCAL(0),
    SCP_WORLD(1);

    private final int value;

    RankScope(int value) {
        this.value = value;
    }

    public final int getNumber() { return value; }

    /** The constant with this wire number, or null. */
    public static RankScope forNumber(int value) {
        // Linear scan over both constants; any other number, such as 2, gives null, and
        // valueOf(int) passes that null on.
        for (RankScope candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }

    public static RankScope valueOf(int value) { return forNumber(value); }

    public static RankScope valueOf(EnumValueDescriptor value) { return values()[value.getIndex()]; }

    /**
     * Uses ordinal() as the descriptor list position, so SCP_WORLD, ordinal 1, maps to descriptor
     * value 1.
     */
    public final EnumValueDescriptor getValueDescriptor() { return getDescriptor().getValues().get(ordinal()); }

    public final EnumDescriptor getDescriptorForType() { return getDescriptor(); }

    public static EnumDescriptor getDescriptor() { return ProtoBasis.getDescriptor().getEnumTypes().get(21); }
}
