/*
 * Defines FriendPacket together with its nested Builder. The message reads a MessageBuilderFactory
 * under number 0, a ResultCode under number 1 and an int under number 2 through inherited
 * CompactMessage helpers, and the Builder writes those same properties with chained set and clear
 * calls. Messages come from Builder.buildPartial, which passes the Builder to the package-private
 * constructor, or from parseFrom, which merges bytes or a stream into a fresh Builder and then
 * calls buildParsed. Both classes use ProtoPlayer's friendPacket accessor table.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message FriendPacket: a compact message (see CompactMessage) over the descriptor of RenewVigorSchemeAns in ProtoPlayer. */
public final class FriendPacket extends CompactMessage {
    /**
     * Made with the private no-arg constructor and returned by both default-instance methods.
     */
    private static final FriendPacket DEFAULT_INSTANCE = new FriendPacket();

    private FriendPacket() {
    }

    FriendPacket(FriendPacket.Builder builder) {
        super(builder);
    }

    public static FriendPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public FriendPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.friendPacketFieldAccessorTable; }
    public static FriendPacket.Builder newBuilder() { return new FriendPacket.Builder(); }
    public static FriendPacket.Builder newBuilder(FriendPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public FriendPacket.Builder newBuilderForType() { return newBuilder(); }
    public FriendPacket.Builder toBuilder() { return newBuilder(this); }
    public static FriendPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static FriendPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Passes ResultCode.OK to g as the second argument, and the Builder's getErrCode passes the
     * same value.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public int getRemainNum() { return g(2, 0); }
    public boolean hasRemainNum() { return h(2); }
    /**
     * getResult and getErrorCode both alias getErrCode, and getPower aliases getRemainNum, so each
     * returns the same value as the method it wraps.
     */
    public ResultCode getResult() { return getErrCode(); }
    public int getPower() { return getRemainNum(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * The nested builder uses the same numbers 0 to 2 and the same second arguments to g as the
     * outer message's getters.
     */
    public static final class Builder extends CompactBuilder<FriendPacket, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.friendPacketFieldAccessorTable; }
        public FriendPacket getDefaultInstanceForType() { return FriendPacket.getDefaultInstance(); }
        public FriendPacket buildPartial() { return new FriendPacket(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Builds the given MessageBuilder at set time and passes the result to s under number 0,
         * so a null argument throws NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public int getRemainNum() { return g(2, 0); }
        public boolean hasRemainNum() { return h(2); }
        public Builder setRemainNum(int value) { return s(2, value); }
        public Builder clearRemainNum() { return c(2); }
    }
}
