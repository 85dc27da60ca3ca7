/*
 * Defines ForceDataPacket, which holds a MessageBuilderFactory under number 0 and a Troop under
 * number 1, both read through inherited CompactMessage helpers. Instances come from
 * ForceDataPacketBuilder through the package-private constructor, or from parseFrom, which merges
 * bytes or a stream into a fresh builder and then calls buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ForceDataPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class ForceDataPacket extends CompactMessage {
    /**
     * Made once with the private no-arg constructor and returned by both default-instance methods.
     */
    private static final ForceDataPacket DEFAULT_INSTANCE = new ForceDataPacket();

    private ForceDataPacket() {
    }

    ForceDataPacket(ForceDataPacketBuilder builder) {
        super(builder);
    }

    public static ForceDataPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ForceDataPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ForceDataPacket_fieldAccessorTable; }
    public static ForceDataPacketBuilder newBuilder() { return new ForceDataPacketBuilder(); }
    public static ForceDataPacketBuilder newBuilder(ForceDataPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public ForceDataPacketBuilder newBuilderForType() { return newBuilder(); }
    public ForceDataPacketBuilder toBuilder() { return newBuilder(this); }
    public static ForceDataPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ForceDataPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Each message-typed getter passes its own type's default instance to g rather than null.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public Troop getForce() { return g(1, Troop.getDefaultInstance()); }
    public boolean hasForce() { return h(1); }
}
