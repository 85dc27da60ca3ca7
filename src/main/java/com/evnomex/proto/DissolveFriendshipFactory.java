/*
 * Exposes the dissolve-friendship message's header, result code and repeated friend ids, and links
 * the message to DissolveFriendshipBuilder. Instances come from three routes: the shared
 * DEFAULT_INSTANCE made by the private constructor, the builder's buildPartial through the
 * package-private constructor, and parseFrom. parseFrom fills a fresh builder with mergeFrom and
 * finishes with buildParsed. toBuilder and newBuilder(prototype) both start a new builder and
 * merge a message into it. Alias getters at the end forward either to the error code or to the
 * friend-id list.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message DissolveFriendshipFactory: a compact message (see CompactMessage) over the descriptor of DissolveFriendship in ProtoPlayer. */
public final class DissolveFriendshipFactory extends CompactMessage {
    /**
     * Created once when the class initializes; getDefaultInstance, getDefaultInstanceForType and
     * the builder's getDefaultInstanceForType all return this one object.
     */
    private static final DissolveFriendshipFactory DEFAULT_INSTANCE = new DissolveFriendshipFactory();

    private DissolveFriendshipFactory() {
    }

    /**
     * Package-private, so only code in com.evnomex.proto, such as
     * DissolveFriendshipBuilder.buildPartial, can call this constructor.
     */
    DissolveFriendshipFactory(DissolveFriendshipBuilder builder) {
        super(builder);
    }

    public static DissolveFriendshipFactory getDefaultInstance() { return DEFAULT_INSTANCE; }
    public DissolveFriendshipFactory getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.dissolveFriendshipFieldAccessorTable; }
    public static DissolveFriendshipBuilder newBuilder() { return new DissolveFriendshipBuilder(); }
    public static DissolveFriendshipBuilder newBuilder(DissolveFriendshipFactory prototype) { return newBuilder().mergeFrom(prototype); }
    public DissolveFriendshipBuilder newBuilderForType() { return newBuilder(); }
    public DissolveFriendshipBuilder toBuilder() { return newBuilder(this); }
    /**
     * Malformed bytes surface as the declared InvalidProtocolBufferException; the stream form
     * widens this to IOException, its supertype, which also covers read errors from the stream.
     */
    public static DissolveFriendshipFactory parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static DissolveFriendshipFactory parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<Long> getFriendIdList() { return l(2); }
    public long getFriendId(int index) { return getFriendIdList().get(index); }
    public int getFriendIdCount() { return l(2).size(); }
    /**
     * These six aliases add no fields: getCode and getErrorCode return the index-1 result code,
     * and getIdsList, getFriendIds, getIds and getIgnoreIds all return the same index-2 list as
     * getFriendIdList.
     */
    public ResultCode getCode() { return getErrCode(); }
    public java.util.List<Long> getIdsList() { return getFriendIdList(); }
    public java.util.List<Long> getFriendIds() { return getFriendIdList(); }
    public java.util.List<Long> getIds() { return getFriendIdList(); }
    public java.util.List<Long> getIgnoreIds() { return getFriendIdList(); }
    public ResultCode getErrorCode() { return getErrCode(); }
}
