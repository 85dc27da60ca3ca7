/*
 * Immutable message of five slots, 0 to 4: a command header, three long ids and a Troop. Instances
 * come from BarrackReqBuilder.buildPartial, from parseFrom (which merges input into a fresh
 * builder and finishes with buildParsed), or from the shared DEFAULT_INSTANCE.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message BarrackReq: a compact message (see CompactMessage) over the descriptor of TrainCorpsReq in ProtoPlayer. */
public final class BarrackReq extends CompactMessage {
    /**
     * Made by the private no-argument constructor, so no builder is involved; both
     * default-instance getters return this one object.
     */
    private static final BarrackReq DEFAULT_INSTANCE = new BarrackReq();

    private BarrackReq() {
    }

    BarrackReq(BarrackReqBuilder builder) {
        super(builder);
    }

    public static BarrackReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BarrackReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.barrackReqFieldAccessorTable; }
    public static BarrackReqBuilder newBuilder() { return new BarrackReqBuilder(); }
    /**
     * toBuilder also goes through here: the prototype is merged into a new builder.
     */
    public static BarrackReqBuilder newBuilder(BarrackReq prototype) { return newBuilder().mergeFrom(prototype); }
    public BarrackReqBuilder newBuilderForType() { return newBuilder(); }
    public BarrackReqBuilder toBuilder() { return newBuilder(this); }
    public static BarrackReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BarrackReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public long getBarrackId() { return g(3, 0L); }
    public boolean hasBarrackId() { return h(3); }
    public Troop getForce() { return g(4, Troop.getDefaultInstance()); }
    public boolean hasForce() { return h(4); }
    /**
     * getSoldier reads slot 4 like getForce, and getBuildingId reads slot 1 like getPlayerId.
     */
    public Troop getSoldier() { return getForce(); }
    public long getBuildingId() { return getPlayerId(); }
    /**
     * Reads slot 1 and narrows it with an int cast, which keeps only the low 32 bits: 4294967297L
     * becomes 1.
     */
    public int getSlot() { return (int) getPlayerId(); }
}
