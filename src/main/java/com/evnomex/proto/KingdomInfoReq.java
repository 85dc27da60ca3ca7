/*
 * Request message with a command header in slot 0 and a long player id in slot 1.
 * KingdomInfoReqBuilder's buildPartial hands itself to the package-private constructor. parseFrom
 * reaches that path through a new builder, a merge and buildParsed, and toBuilder merges this
 * message back into a fresh builder. Fields resolve through
 * ProtoPlayer.forcesBranchFieldAccessorTable, the same table the builder returns, so changing it
 * on one side needs the same change on the other.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message KingdomInfoReq: a compact message (see CompactMessage) over the descriptor of KingdomInfoReq in ProtoPlayer. */
public final class KingdomInfoReq extends CompactMessage {
    /**
     * Single shared object returned by both default-instance getters.
     */
    private static final KingdomInfoReq DEFAULT_INSTANCE = new KingdomInfoReq();

    private KingdomInfoReq() {
    }

    KingdomInfoReq(KingdomInfoReqBuilder builder) {
        super(builder);
    }

    public static KingdomInfoReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public KingdomInfoReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.forcesBranchFieldAccessorTable; }
    public static KingdomInfoReqBuilder newBuilder() { return new KingdomInfoReqBuilder(); }
    public static KingdomInfoReqBuilder newBuilder(KingdomInfoReq prototype) { return newBuilder().mergeFrom(prototype); }
    public KingdomInfoReqBuilder newBuilderForType() { return newBuilder(); }
    public KingdomInfoReqBuilder toBuilder() { return newBuilder(this); }
    public static KingdomInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static KingdomInfoReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Player id is a long in slot 1 with 0L as fallback.
     */
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
}
