/*
 * Represents a friend request with a header slot (index 0) and two repeated slots: friend ids (1)
 * and friend names (2). Instances come from FriendReqBuilder through buildPartial, or from the
 * static parseFrom methods, each of which starts from a fresh builder. DEFAULT_INSTANCE is made by
 * the private constructor without any builder. Reads go to inherited helpers keyed by slot index,
 * and the builder uses the same indices, so the two classes must agree on them.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message FriendReq: a compact message (see CompactMessage) over the descriptor of MakeFriend in ProtoPlayer. */
public final class FriendReq extends CompactMessage {
    private static final FriendReq DEFAULT_INSTANCE = new FriendReq();

    private FriendReq() {
    }

    FriendReq(FriendReqBuilder builder) {
        super(builder);
    }

    public static FriendReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public FriendReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.friendReqFieldAccessorTable; }
    public static FriendReqBuilder newBuilder() { return new FriendReqBuilder(); }
    public static FriendReqBuilder newBuilder(FriendReq prototype) { return newBuilder().mergeFrom(prototype); }
    public FriendReqBuilder newBuilderForType() { return newBuilder(); }
    public FriendReqBuilder toBuilder() { return newBuilder(this); }
    public static FriendReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static FriendReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public List<Long> getFriendIdList() { return l(1); }
    /**
     * Indexes into getFriendIdList, so an index outside 0..getFriendIdCount()-1 fails the way that
     * List's get does; the Long is unboxed to long on return.
     */
    public long getFriendId(int index) { return getFriendIdList().get(index); }
    public int getFriendIdCount() { return l(1).size(); }
    public List<String> getFriendNameList() { return l(2); }
    public String getFriendName(int index) { return getFriendNameList().get(index); }
    public int getFriendNameCount() { return l(2).size(); }
}
