/*
 * Carries a header and an int job id at indices 0 and 1, with a nested Builder offering matching
 * get, has, set and clear methods. Messages come from Builder.buildPartial through the
 * package-private constructor, from parseFrom, or from toBuilder on an existing message.
 * getDefaultInstance returns one shared empty instance. JobIdReq has the same two fields and
 * indices and differs only in its accessor table. A layout change to one may need the same change
 * in the other.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message JobIdMsg: a compact message (see CompactMessage) over the descriptor of AchieveJob in ProtoPlayer. */
public final class JobIdMsg extends CompactMessage {
    /**
     * Shared empty message returned by both default-instance methods.
     */
    private static final JobIdMsg DEFAULT_INSTANCE = new JobIdMsg();

    private JobIdMsg() {
    }

    JobIdMsg(JobIdMsg.Builder builder) {
        super(builder);
    }

    public static JobIdMsg getDefaultInstance() { return DEFAULT_INSTANCE; }
    public JobIdMsg getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * The message and its Builder return this same ProtoPlayer table; keep the two in step.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobIdMsgFieldAccessorTable; }
    public static JobIdMsg.Builder newBuilder() { return new JobIdMsg.Builder(); }
    public static JobIdMsg.Builder newBuilder(JobIdMsg prototype) { return newBuilder().mergeFrom(prototype); }
    public JobIdMsg.Builder newBuilderForType() { return newBuilder(); }
    public JobIdMsg.Builder toBuilder() { return newBuilder(this); }
    /**
     * A fresh builder per call, so parses share no state; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static JobIdMsg parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static JobIdMsg parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public int getJobId() { return g(1, 0); }
    public boolean hasJobId() { return h(1); }

    public static final class Builder extends CompactBuilder<JobIdMsg, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobIdMsgFieldAccessorTable; }
        public JobIdMsg getDefaultInstanceForType() { return JobIdMsg.getDefaultInstance(); }
        public JobIdMsg buildPartial() { return new JobIdMsg(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build() on the argument before storing, so a null argument throws
         * NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public int getJobId() { return g(1, 0); }
        public boolean hasJobId() { return h(1); }
        /**
         * Returns a Builder, so calls chain, e.g. newBuilder().setJobId(5).buildPartial().
         */
        public Builder setJobId(int value) { return s(1, value); }
        public Builder clearJobId() { return c(1); }
    }
}
