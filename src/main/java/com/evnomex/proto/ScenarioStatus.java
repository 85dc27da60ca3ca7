/*
 * Enum of three scenario states numbered 0 to 2 that implements ProtocolMessageEnum. It converts
 * between constants, their numbers and the value descriptors of ProtoBasis.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.ProtocolMessageEnum;

/** Protocol enum eScenarioStatus of ProtoBasis (enum type 46), in descriptor order. */
public enum ScenarioStatus implements ProtocolMessageEnum {
    SS_UNOPENED(0),
    SS_DOING(1),
    SS_FINISHED(2);

    private final int value;

    ScenarioStatus(int value) {
        this.value = value;
    }

    public final int getNumber() { return value; }

    /** The constant with this wire number, or null. */
    public static ScenarioStatus forNumber(int value) {
        for (ScenarioStatus candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }

    public static ScenarioStatus valueOf(int value) { return forNumber(value); }

    /**
     * Indexes values() by the descriptor's position, which requires constant order to match
     * descriptor order; an index of 3 or more throws ArrayIndexOutOfBoundsException.
     */
    public static ScenarioStatus valueOf(EnumValueDescriptor value) { return values()[value.getIndex()]; }

    /**
     * Uses ordinal() as the descriptor index, which relies on the same order as
     * valueOf(EnumValueDescriptor).
     */
    public final EnumValueDescriptor getValueDescriptor() { return getDescriptor().getValues().get(ordinal()); }

    public final EnumDescriptor getDescriptorForType() { return getDescriptor(); }

    public static EnumDescriptor getDescriptor() { return ProtoBasis.getDescriptor().getEnumTypes().get(46); }
}
