/*
 * Holds a header at index 0 and an int job id at index 1, with a nested Builder for reading and
 * writing both. Instances come from the Builder's buildPartial, from parseFrom on bytes or a
 * stream, or from toBuilder. Each of these goes through a builder created by newBuilder. JobIdMsg
 * has an identical layout but its own accessor table, so the two classes must be kept matched by
 * hand.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message JobIdReq: a compact message (see CompactMessage) over the descriptor of EnableJob in ProtoPlayer. */
public final class JobIdReq extends CompactMessage {
    /**
     * One empty instance shared by every getDefaultInstance and getDefaultInstanceForType call.
     */
    private static final JobIdReq DEFAULT_INSTANCE = new JobIdReq();

    private JobIdReq() {
    }

    JobIdReq(JobIdReq.Builder builder) {
        super(builder);
    }

    public static JobIdReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public JobIdReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * The message and its Builder return this same table; the two must point at the same entry.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobIdReqFieldAccessorTable; }
    public static JobIdReq.Builder newBuilder() { return new JobIdReq.Builder(); }
    public static JobIdReq.Builder newBuilder(JobIdReq prototype) { return newBuilder().mergeFrom(prototype); }
    public JobIdReq.Builder newBuilderForType() { return newBuilder(); }
    public JobIdReq.Builder toBuilder() { return newBuilder(this); }
    /**
     * Each call uses a new builder, so one parse cannot affect another; bad bytes raise
     * InvalidProtocolBufferException.
     */
    public static JobIdReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static JobIdReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public int getJobId() { return g(1, 0); }
    public boolean hasJobId() { return h(1); }

    public static final class Builder extends CompactBuilder<JobIdReq, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobIdReqFieldAccessorTable; }
        public JobIdReq getDefaultInstanceForType() { return JobIdReq.getDefaultInstance(); }
        public JobIdReq buildPartial() { return new JobIdReq(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Builds the argument first; a null MessageBuilder throws NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public int getJobId() { return g(1, 0); }
        public boolean hasJobId() { return h(1); }
        /**
         * Returns a Builder for chaining, e.g. newBuilder().setJobId(3).
         */
        public Builder setJobId(int value) { return s(1, value); }
        public Builder clearJobId() { return c(1); }
    }
}
