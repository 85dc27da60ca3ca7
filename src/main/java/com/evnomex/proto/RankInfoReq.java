/*
 * Requests a ranking in three slots: the command header in slot 0, the ScoreType to rank by in
 * slot 1 and an int start position in slot 2. It has no nested Builder; RankInfoReqBuilder fills
 * it. parseFrom runs a new RankInfoReqBuilder through mergeFrom and then buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message RankInfoReq: a compact message (see CompactMessage) over the descriptor of RankInfoReq in ProtoPlayer. */
public final class RankInfoReq extends CompactMessage {
    private static final RankInfoReq DEFAULT_INSTANCE = new RankInfoReq();

    private RankInfoReq() {
    }

    /**
     * Package-private, so only code in this package, such as RankInfoReqBuilder.buildPartial, can
     * turn a builder into a request.
     */
    RankInfoReq(RankInfoReqBuilder builder) {
        super(builder);
    }

    public static RankInfoReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public RankInfoReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.rankReqFieldAccessorTable; }
    public static RankInfoReqBuilder newBuilder() { return new RankInfoReqBuilder(); }
    public static RankInfoReqBuilder newBuilder(RankInfoReq prototype) { return newBuilder().mergeFrom(prototype); }
    public RankInfoReqBuilder newBuilderForType() { return newBuilder(); }
    public RankInfoReqBuilder toBuilder() { return newBuilder(this); }
    public static RankInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static RankInfoReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * PT_PLAYER_PRESTIGE is passed as the second argument for slot 1, both here and in
     * RankInfoReqBuilder.getType.
     */
    public ScoreType getType() { return g(1, ScoreType.PT_PLAYER_PRESTIGE); }
    public boolean hasType() { return h(1); }
    public int getFirstNth() { return g(2, 0); }
    public boolean hasFirstNth() { return h(2); }
}
