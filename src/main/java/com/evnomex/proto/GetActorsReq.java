/*
 * Carries a header slot (index 0) and two int slots, user id (1) and server id (2), resolved
 * through ProtoPlayer.serverReqFieldAccessorTable. This class exposes only getters. Values are set
 * through GetActorsReqBuilder and become a message through buildPartial, or they arrive through
 * parseFrom, which starts from a fresh builder each time. newBuilder(prototype) and toBuilder seed
 * a builder by merging an existing message into it.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message GetActorsReq: a compact message (see CompactMessage) over the descriptor of GetActorsReq in ProtoPlayer. */
public final class GetActorsReq extends CompactMessage {
    private static final GetActorsReq DEFAULT_INSTANCE = new GetActorsReq();

    private GetActorsReq() {
    }

    GetActorsReq(GetActorsReqBuilder builder) {
        super(builder);
    }

    public static GetActorsReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public GetActorsReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * GetActorsReqBuilder returns this same table, so the message and its builder resolve fields
     * through one table.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.serverReqFieldAccessorTable; }
    public static GetActorsReqBuilder newBuilder() { return new GetActorsReqBuilder(); }
    public static GetActorsReqBuilder newBuilder(GetActorsReq prototype) { return newBuilder().mergeFrom(prototype); }
    public GetActorsReqBuilder newBuilderForType() { return newBuilder(); }
    public GetActorsReqBuilder toBuilder() { return newBuilder(this); }
    public static GetActorsReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static GetActorsReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public int getUserId() { return g(1, 0); }
    public boolean hasUserId() { return h(1); }
    public int getServerId() { return g(2, 0); }
    public boolean hasServerId() { return h(2); }
}
