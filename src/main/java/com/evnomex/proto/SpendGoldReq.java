/*
 * Holds a request with a command header at index 0, a city id at index 1 and a boolean at index 2.
 * Each field has a getter through g and a presence check through h. Instances come from
 * SpendGoldReqBuilder, from parseFrom through that builder's mergeFrom and buildParsed, or from
 * the shared default instance. The accessor table comes from
 * ProtoPlayer.spendGoldReqFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message SpendGoldReq: a compact message (see CompactMessage) over the descriptor of SpendGoldAutoBuyFood in ProtoPlayer. */
public final class SpendGoldReq extends CompactMessage {
    /**
     * One empty instance made at class initialization and returned by both default-instance
     * getters.
     */
    private static final SpendGoldReq DEFAULT_INSTANCE = new SpendGoldReq();

    private SpendGoldReq() {
    }

    /**
     * Package-private constructor that takes the builder, which passes itself in.
     */
    SpendGoldReq(SpendGoldReqBuilder builder) {
        super(builder);
    }

    public static SpendGoldReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public SpendGoldReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.spendGoldReqFieldAccessorTable; }
    public static SpendGoldReqBuilder newBuilder() { return new SpendGoldReqBuilder(); }
    public static SpendGoldReqBuilder newBuilder(SpendGoldReq prototype) { return newBuilder().mergeFrom(prototype); }
    public SpendGoldReqBuilder newBuilderForType() { return newBuilder(); }
    public SpendGoldReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Merges the bytes into a new builder, then calls buildParsed; a bad encoding raises
     * InvalidProtocolBufferException.
     */
    public static SpendGoldReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static SpendGoldReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The city id sits at index 1 here, unlike SetupReq, where it sits at index 2.
     */
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    /**
     * Index 2 with false as the second argument. A caller that must tell an explicit false from an
     * unset field checks hasWillSpendGold.
     */
    public boolean getWillSpendGold() { return g(2, false); }
    public boolean hasWillSpendGold() { return h(2); }
}
