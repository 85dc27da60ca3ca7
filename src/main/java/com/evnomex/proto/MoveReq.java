/*
 * Carries a nested command message in slot 0, a long city id in slot 1 and a BuildItem destination
 * position in slot 2. Instances come from a MoveReqBuilder, which newBuilder returns, or from
 * parseFrom, which chains mergeFrom and buildParsed on a fresh builder; toBuilder merges this
 * message into a new one.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message MoveReq: a compact message (see CompactMessage) over the descriptor of CapitalMove in ProtoPlayer. */
public final class MoveReq extends CompactMessage {
    /**
     * Single shared instance made by the private no-arg constructor and returned by both
     * default-instance getters.
     */
    private static final MoveReq DEFAULT_INSTANCE = new MoveReq();

    private MoveReq() {
    }

    /**
     * Package-private constructor that builds the message from a MoveReqBuilder's state.
     */
    MoveReq(MoveReqBuilder builder) {
        super(builder);
    }

    public static MoveReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MoveReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.moveReqFieldAccessorTable; }
    public static MoveReqBuilder newBuilder() { return new MoveReqBuilder(); }
    public static MoveReqBuilder newBuilder(MoveReq prototype) { return newBuilder().mergeFrom(prototype); }
    public MoveReqBuilder newBuilderForType() { return newBuilder(); }
    public MoveReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each call starts from a new builder; the byte form declares InvalidProtocolBufferException
     * and the stream form IOException.
     */
    public static MoveReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MoveReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The city id passes 0L as g's second argument; the position in slot 2 passes BuildItem's
     * default instance rather than null.
     */
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public BuildItem getDestPos() { return g(2, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(2); }
}
