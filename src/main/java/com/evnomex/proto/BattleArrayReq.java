/*
 * Immutable three-slot message: a command header in slot 0, a city id in slot 1 and a BattleArray
 * in slot 2. Instances come from BattleArrayReqBuilder.buildPartial, from parseFrom (which merges
 * the input into a new builder and finishes with buildParsed), or from the shared
 * DEFAULT_INSTANCE.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message BattleArrayReq: a compact message (see CompactMessage) over the descriptor of SetDefensiveBattleArray in ProtoPlayer. */
public final class BattleArrayReq extends CompactMessage {
    /**
     * Shared empty instance made by the private constructor; both default-instance getters return
     * this one object.
     */
    private static final BattleArrayReq DEFAULT_INSTANCE = new BattleArrayReq();

    private BattleArrayReq() {
    }

    BattleArrayReq(BattleArrayReqBuilder builder) {
        super(builder);
    }

    public static BattleArrayReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BattleArrayReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.battleArrayReqFieldAccessorTable; }
    public static BattleArrayReqBuilder newBuilder() { return new BattleArrayReqBuilder(); }
    public static BattleArrayReqBuilder newBuilder(BattleArrayReq prototype) { return newBuilder().mergeFrom(prototype); }
    public BattleArrayReqBuilder newBuilderForType() { return newBuilder(); }
    public BattleArrayReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Parse errors reach the caller as InvalidProtocolBufferException. The InputStream overload
     * declares the wider IOException because reading the stream can fail too.
     */
    public static BattleArrayReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BattleArrayReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public BattleArray getBattleArray() { return g(2, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(2); }
}
