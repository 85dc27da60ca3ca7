/*
 * Read-only message with a command header in slot 0 and a single string in slot 1. It uses an
 * accessor table held by BattleStateProto rather than ProtoPlayer. NewPosterPacketBuilder creates
 * it through the package-private constructor. parseFrom passes bytes or a stream to a new
 * builder's mergeFrom before calling buildParsed. toBuilder and newBuilder(prototype) open a
 * builder and call mergeFrom with an existing message.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message NewPosterPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class NewPosterPacket extends CompactMessage {
    /**
     * Built once at class load by the private constructor and shared by both default-instance
     * getters.
     */
    private static final NewPosterPacket DEFAULT_INSTANCE = new NewPosterPacket();

    private NewPosterPacket() {
    }

    NewPosterPacket(NewPosterPacketBuilder builder) {
        super(builder);
    }

    public static NewPosterPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public NewPosterPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_NewPosterPacket_fieldAccessorTable; }
    public static NewPosterPacketBuilder newBuilder() { return new NewPosterPacketBuilder(); }
    public static NewPosterPacketBuilder newBuilder(NewPosterPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public NewPosterPacketBuilder newBuilderForType() { return newBuilder(); }
    public NewPosterPacketBuilder toBuilder() { return newBuilder(this); }
    public static NewPosterPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static NewPosterPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The builder writes this same slot 1 through setNewPoster and its alias setText.
     */
    public String getNewPoster() { return g(1, ""); }
    public boolean hasNewPoster() { return h(1); }
}
