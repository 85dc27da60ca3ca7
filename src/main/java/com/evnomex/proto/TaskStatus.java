/*
 * Maps the four task states to their wire numbers 0 to 3 and links each constant to its descriptor
 * value in ProtoBasis. Lookups by number scan the constants. Lookups by descriptor and
 * getValueDescriptor instead rely on the declaration order matching the descriptor's value order,
 * so the constants must not be reordered.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ProtocolMessageEnum;

/** Protocol enum eTaskStatus of ProtoBasis (enum type 20), in descriptor order. */
public enum TaskStatus implements ProtocolMessageEnum {
    TS_UNKNOWN(0),
    TS_DOING(1),
    TS_NEXT_PHASE(2),
    TS_FINISHED(3);

    /**
     * Wire number given by each constant; getNumber returns it and forNumber matches against it.
     */
    private final int value;

    TaskStatus(int value) {
        this.value = value;
    }

    public final int getNumber() { return value; }

    /** The constant with this wire number, or null. */
    public static TaskStatus forNumber(int value) {
        // Linear scan over the constants: forNumber(2) returns TS_NEXT_PHASE, while an unlisted
        // number such as 7 falls through to null, so callers must handle a null result.
        for (TaskStatus candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Same lookup as forNumber, including the null result for an unknown number.
     */
    public static TaskStatus valueOf(int value) { return forNumber(value); }

    /**
     * Indexes values() by the descriptor's position, so a descriptor whose index is 4 or more
     * throws ArrayIndexOutOfBoundsException.
     */
    public static TaskStatus valueOf(EnumValueDescriptor value) { return values()[value.getIndex()]; }

    public final EnumValueDescriptor getValueDescriptor() { return getDescriptor().getValues().get(ordinal()); }

    public final EnumDescriptor getDescriptorForType() { return getDescriptor(); }

    public static EnumDescriptor getDescriptor() { return ProtoBasis.getDescriptor().getEnumTypes().get(20); }
}
