/*
 * A message with a single int field, value, in slot 0, together with its nested Builder. The
 * Builder records the field with setValue or clearValue, and buildPartial turns it into a Timer2
 * through the package-private constructor. parseFrom takes the same route, merging input into a
 * new Builder and finishing with buildParsed. Both classes read
 * BattleStateProto.internal_static_pb_Timer2_fieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Timer2: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Timer2 extends CompactMessage {
    /**
     * Shared empty instance returned by both default-instance methods and by the Builder's
     * getDefaultInstanceForType.
     */
    private static final Timer2 DEFAULT_INSTANCE = new Timer2();

    private Timer2() {
    }

    Timer2(Timer2.Builder builder) {
        super(builder);
    }

    public static Timer2 getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Timer2 getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Timer2_fieldAccessorTable; }
    public static Timer2.Builder newBuilder() { return new Timer2.Builder(); }
    public static Timer2.Builder newBuilder(Timer2 prototype) { return newBuilder().mergeFrom(prototype); }
    public Timer2.Builder newBuilderForType() { return newBuilder(); }
    public Timer2.Builder toBuilder() { return newBuilder(this); }
    public static Timer2 parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Timer2 parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Passes slot 0 with the default 0; the Builder's getValue uses the same slot and default, so
     * it can be checked before building.
     */
    public int getValue() { return g(0, 0); }
    public boolean hasValue() { return h(0); }

    /**
     * Nested rather than a separate file; setValue and clearValue are declared to return this
     * Builder type, so calls chain.
     */
    public static final class Builder extends CompactBuilder<Timer2, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Timer2_fieldAccessorTable; }
        public Timer2 getDefaultInstanceForType() { return Timer2.getDefaultInstance(); }
        public Timer2 buildPartial() { return new Timer2(this); }

        public int getValue() { return g(0, 0); }
        public boolean hasValue() { return h(0); }
        public Builder setValue(int value) { return s(0, value); }
        public Builder clearValue() { return c(0); }
    }
}
