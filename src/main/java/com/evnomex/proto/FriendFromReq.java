/*
 * Defines FriendFromReq, a message holding a MessageBuilderFactory under number 0 and an int under
 * number 1, both read through inherited CompactMessage helpers. Instances come from
 * FriendFromReqBuilder through the package-private constructor, or from parseFrom, which merges
 * bytes or a stream into a fresh builder and then calls buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message FriendFromReq: a compact message (see CompactMessage) over the descriptor of WithdrawTroopsReq in ProtoPlayer. */
public final class FriendFromReq extends CompactMessage {
    /**
     * Made with the private no-arg constructor and returned by both default-instance methods.
     */
    private static final FriendFromReq DEFAULT_INSTANCE = new FriendFromReq();

    private FriendFromReq() {
    }

    FriendFromReq(FriendFromReqBuilder builder) {
        super(builder);
    }

    public static FriendFromReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public FriendFromReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.friendFromReqFieldAccessorTable; }
    public static FriendFromReqBuilder newBuilder() { return new FriendFromReqBuilder(); }
    public static FriendFromReqBuilder newBuilder(FriendFromReq prototype) { return newBuilder().mergeFrom(prototype); }
    public FriendFromReqBuilder newBuilderForType() { return newBuilder(); }
    public FriendFromReqBuilder toBuilder() { return newBuilder(this); }
    public static FriendFromReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static FriendFromReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The int under number 1 passes 0 to g. FriendFromReqBuilder.setCount writes this same
     * property.
     */
    public int getFrom() { return g(1, 0); }
    public boolean hasFrom() { return h(1); }
}
