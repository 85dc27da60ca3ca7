/*
 * DestPosPacket carries three slots at indexes 0 to 2: Cmd, DestPos and AllianceId. Each getter
 * passes its slot index and a fallback to g, and each has-method passes the index to h. New
 * instances come from DestPosPacketBuilder. newBuilder starts empty, newBuilder(prototype) and
 * toBuilder merge a message in, and both parseFrom overloads merge wire input and finish with
 * buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message DestPosPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class DestPosPacket extends CompactMessage {
    /**
     * Shared instance from the private constructor, returned by both default-instance methods.
     */
    private static final DestPosPacket DEFAULT_INSTANCE = new DestPosPacket();

    private DestPosPacket() {
    }

    DestPosPacket(DestPosPacketBuilder builder) {
        super(builder);
    }

    public static DestPosPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public DestPosPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_DestPosPacket_fieldAccessorTable; }
    public static DestPosPacketBuilder newBuilder() { return new DestPosPacketBuilder(); }
    public static DestPosPacketBuilder newBuilder(DestPosPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public DestPosPacketBuilder newBuilderForType() { return newBuilder(); }
    public DestPosPacketBuilder toBuilder() { return newBuilder(this); }
    /**
     * Malformed bytes surface as InvalidProtocolBufferException; the stream overload also passes
     * on IOException.
     */
    public static DestPosPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static DestPosPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public BuildItem getDestPos() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(1); }
    /**
     * AllianceId is a long slot whose fallback is 0L.
     */
    public long getAllianceId() { return g(2, 0L); }
    public boolean hasAllianceId() { return h(2); }
}
