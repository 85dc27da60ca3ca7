/*
 * Holds a resource cost and a time spent in slots 0 and 1, with a nested Builder that writes those
 * same slots. The message and the builder both return ProtoPlayer.resCostFieldAccessorTable, so
 * their slot numbers must stay in step. newBuilder, toBuilder and parseFrom go through a fresh
 * Builder and then build, and buildPartial passes the builder to the package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ResCost: a compact message (see CompactMessage) over the descriptor of ForcesTraining in ProtoPlayer. */
public final class ResCost extends CompactMessage {
    /**
     * Shared instance built without a builder and returned for each getDefaultInstance call.
     */
    private static final ResCost DEFAULT_INSTANCE = new ResCost();

    private ResCost() {
    }

    ResCost(ResCost.Builder builder) {
        super(builder);
    }

    public static ResCost getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ResCost getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.resCostFieldAccessorTable; }
    public static ResCost.Builder newBuilder() { return new ResCost.Builder(); }
    public static ResCost.Builder newBuilder(ResCost prototype) { return newBuilder().mergeFrom(prototype); }
    public ResCost.Builder newBuilderForType() { return newBuilder(); }
    public ResCost.Builder toBuilder() { return newBuilder(this); }
    public static ResCost parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ResCost parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public ResourceEntry getCosts() { return g(0, ResourceEntry.getDefaultInstance()); }
    public boolean hasCosts() { return h(0); }
    public long getTimeSpend() { return g(1, 0L); }
    public boolean hasTimeSpend() { return h(1); }

    /**
     * Nested builder whose slots 0 and 1 match the message's getters; each setter returns this
     * Builder so calls chain.
     */
    public static final class Builder extends CompactBuilder<ResCost, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.resCostFieldAccessorTable; }
        public ResCost getDefaultInstanceForType() { return ResCost.getDefaultInstance(); }
        public ResCost buildPartial() { return new ResCost(this); }

        public ResourceEntry getCosts() { return g(0, ResourceEntry.getDefaultInstance()); }
        public boolean hasCosts() { return h(0); }
        public Builder setCosts(ResourceEntry value) { return s(0, value); }
        public Builder clearCosts() { return c(0); }
        public long getTimeSpend() { return g(1, 0L); }
        public boolean hasTimeSpend() { return h(1); }
        /**
         * Slot 1, the same number that ResCost.getTimeSpend reads.
         */
        public Builder setTimeSpend(long value) { return s(1, value); }
        public Builder clearTimeSpend() { return c(1); }
    }
}
