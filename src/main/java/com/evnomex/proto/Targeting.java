/*
 * Holds one int value in slot 0 with fallback 0, and builds it through the nested Builder class.
 * Builder's buildPartial hands itself to the package-private constructor. newBuilder(prototype)
 * and toBuilder copy a message by merging it into a new Builder. parseFrom merges a byte array or
 * stream into a fresh Builder and ends with buildParsed, throwing InvalidProtocolBufferException
 * or IOException as declared.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Targeting: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Targeting extends CompactMessage {
    /**
     * A shared empty instance. getDefaultInstance, getDefaultInstanceForType and
     * Builder.getDefaultInstanceForType all return this same object.
     */
    private static final Targeting DEFAULT_INSTANCE = new Targeting();

    private Targeting() {
    }

    Targeting(Targeting.Builder builder) {
        super(builder);
    }

    public static Targeting getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Targeting getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Targeting_fieldAccessorTable; }
    public static Targeting.Builder newBuilder() { return new Targeting.Builder(); }
    public static Targeting.Builder newBuilder(Targeting prototype) { return newBuilder().mergeFrom(prototype); }
    public Targeting.Builder newBuilderForType() { return newBuilder(); }
    public Targeting.Builder toBuilder() { return newBuilder(this); }
    public static Targeting parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Targeting parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * A zero here can mean either unset or an explicit 0, and hasValue tells the two apart.
     */
    public int getValue() { return g(0, 0); }
    public boolean hasValue() { return h(0); }

    /**
     * Adds setValue and clearValue on slot 0 to the readers of the outer class. It uses the same
     * accessor table, so what is set here is what getValue reads after the build.
     */
    public static final class Builder extends CompactBuilder<Targeting, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Targeting_fieldAccessorTable; }
        public Targeting getDefaultInstanceForType() { return Targeting.getDefaultInstance(); }
        public Targeting buildPartial() { return new Targeting(this); }

        public int getValue() { return g(0, 0); }
        public boolean hasValue() { return h(0); }
        public Builder setValue(int value) { return s(0, value); }
        public Builder clearValue() { return c(0); }
    }
}
