/*
 * Defines the ActorReplyReq message and its nested Builder. Both read the same three indexed
 * slots: 0 for the command header, 1 for a HeroInfo and 2 for an ApplyReply. Filled instances come
 * only from Builder.buildPartial, which passes the whole builder to the CompactMessage
 * constructor; empty ones come from the shared default. parseFrom, newBuilder and toBuilder all
 * start from a fresh Builder, and both sides use ProtoPlayer.actorReplyReqFieldAccessorTable. The
 * message getters and the Builder getters must keep the same slot numbers and fallbacks, or a
 * built message would read different values than the builder held.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ActorReplyReq: a compact message (see CompactMessage) over the descriptor of PushReplyMakeFriend in ProtoPlayer. */
public final class ActorReplyReq extends CompactMessage {
    /**
     * A single shared empty instance, returned by both default-instance getters and used as the
     * prototype type for newBuilderForType.
     */
    private static final ActorReplyReq DEFAULT_INSTANCE = new ActorReplyReq();

    /**
     * Private, so outside code cannot create an empty message except through getDefaultInstance.
     */
    private ActorReplyReq() {
    }

    /**
     * Package-private, so filled messages are normally created through Builder.buildPartial rather
     * than constructed directly.
     */
    ActorReplyReq(ActorReplyReq.Builder builder) {
        super(builder);
    }

    public static ActorReplyReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ActorReplyReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.actorReplyReqFieldAccessorTable; }
    public static ActorReplyReq.Builder newBuilder() { return new ActorReplyReq.Builder(); }
    /**
     * Copies the prototype into a new builder with mergeFrom; toBuilder reuses this with the
     * current message.
     */
    public static ActorReplyReq.Builder newBuilder(ActorReplyReq prototype) { return newBuilder().mergeFrom(prototype); }
    public ActorReplyReq.Builder newBuilderForType() { return newBuilder(); }
    public ActorReplyReq.Builder toBuilder() { return newBuilder(this); }
    /**
     * Neither parse method catches anything, so the exceptions from mergeFrom and buildParsed
     * reach the caller unchanged.
     */
    public static ActorReplyReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ActorReplyReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public HeroInfo getActor() { return g(1, HeroInfo.getDefaultInstance()); }
    public boolean hasActor() { return h(1); }
    /**
     * Passes AGREE as the fallback for slot 2, the same fallback the Builder's getReply uses.
     */
    public ApplyReply getReply() { return g(2, ApplyReply.AGREE); }
    public boolean hasReply() { return h(2); }

    public static final class Builder extends CompactBuilder<ActorReplyReq, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.actorReplyReqFieldAccessorTable; }
        public ActorReplyReq getDefaultInstanceForType() { return ActorReplyReq.getDefaultInstance(); }
        public ActorReplyReq buildPartial() { return new ActorReplyReq(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build() on the argument and stores its result in slot 0, so a null argument throws
         * before the slot is touched.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public HeroInfo getActor() { return g(1, HeroInfo.getDefaultInstance()); }
        public boolean hasActor() { return h(1); }
        public Builder setActor(HeroInfo value) { return s(1, value); }
        public Builder clearActor() { return c(1); }
        public ApplyReply getReply() { return g(2, ApplyReply.AGREE); }
        public boolean hasReply() { return h(2); }
        public Builder setReply(ApplyReply value) { return s(2, value); }
        public Builder clearReply() { return c(2); }
    }
}
