/*
 * Defines the FlagPacket message with two properties, an OwnerType under number 0 and a long under
 * number 1, both read through inherited CompactMessage helpers. Instances come from
 * FlagPacketBuilder through the package-private constructor, or from parseFrom, which merges bytes
 * or a stream into a fresh builder and then calls buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message FlagPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class FlagPacket extends CompactMessage {
    /**
     * Made with the private no-arg constructor. Both default-instance methods return this one
     * object.
     */
    private static final FlagPacket DEFAULT_INSTANCE = new FlagPacket();

    private FlagPacket() {
    }

    FlagPacket(FlagPacketBuilder builder) {
        super(builder);
    }

    public static FlagPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public FlagPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_FlagPacket_fieldAccessorTable; }
    public static FlagPacketBuilder newBuilder() { return new FlagPacketBuilder(); }
    public static FlagPacketBuilder newBuilder(FlagPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public FlagPacketBuilder newBuilderForType() { return newBuilder(); }
    public FlagPacketBuilder toBuilder() { return newBuilder(this); }
    /**
     * The byte-array form declares InvalidProtocolBufferException, and the stream form below
     * declares the broader IOException.
     */
    public static FlagPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static FlagPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public OwnerType getConcernment() { return g(0, OwnerType.FC_PLAYER); }
    public boolean hasConcernment() { return h(0); }
    public long getTaskId() { return g(1, 0L); }
    public boolean hasTaskId() { return h(1); }
    /**
     * getId and getQueueType are aliases that delegate to getTaskId and getConcernment, so they
     * return the same values under other names.
     */
    public long getId() { return getTaskId(); }
    public OwnerType getQueueType() { return getConcernment(); }
}
