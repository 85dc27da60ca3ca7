/*
 * Holds a command header at index 0 and a BuildItem position at index 1, and declares its own
 * nested Builder. The message constructor takes that Builder, newBuilder and toBuilder return one,
 * and parseFrom merges input into one before buildParsed. The Builder writes the two indices with
 * s and c and returns itself for chaining. Both types use the same ProtoPlayer accessor table.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message InterestReq: a compact message (see CompactMessage) over the descriptor of Collect in ProtoPlayer. */
public final class InterestReq extends CompactMessage {
    /**
     * Shared instance returned by both default getters and by Builder.getDefaultInstanceForType.
     */
    private static final InterestReq DEFAULT_INSTANCE = new InterestReq();

    private InterestReq() {
    }

    /**
     * Called by Builder.buildPartial, which passes itself in.
     */
    InterestReq(InterestReq.Builder builder) {
        super(builder);
    }

    public static InterestReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public InterestReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.interestReqFieldAccessorTable; }
    public static InterestReq.Builder newBuilder() { return new InterestReq.Builder(); }
    /**
     * Merges the prototype into a new Builder, so the caller can change the copy and build a new
     * message.
     */
    public static InterestReq.Builder newBuilder(InterestReq prototype) { return newBuilder().mergeFrom(prototype); }
    public InterestReq.Builder newBuilderForType() { return newBuilder(); }
    public InterestReq.Builder toBuilder() { return newBuilder(this); }
    public static InterestReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static InterestReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The default argument is BuildItem's shared default instance, just as the command getter
     * passes MessageBuilderFactory's.
     */
    public BuildItem getInterestedPos() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasInterestedPos() { return h(1); }

    /**
     * Static nested builder, so it can be created without an InterestReq instance; its getters use
     * the same indices and defaults as the outer class.
     */
    public static final class Builder extends CompactBuilder<InterestReq, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.interestReqFieldAccessorTable; }
        public InterestReq getDefaultInstanceForType() { return InterestReq.getDefaultInstance(); }
        /**
         * Passes this builder to the outer package-private constructor.
         */
        public InterestReq buildPartial() { return new InterestReq(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Builds the supplied MessageBuilder at call time and stores that message at index 0.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public BuildItem getInterestedPos() { return g(1, BuildItem.getDefaultInstance()); }
        public boolean hasInterestedPos() { return h(1); }
        /**
         * Takes an already-built BuildItem; unlike the command slot, this field has no overload
         * that accepts a builder.
         */
        public Builder setInterestedPos(BuildItem value) { return s(1, value); }
        public Builder clearInterestedPos() { return c(1); }
    }
}
