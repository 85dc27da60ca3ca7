/*
 * Same shape as PlayerIdMsg, with a command message in slot 0 and a long player id in slot 1, but
 * it is addressed through BattleStateProto's PlayerIdPacket accessor table and is a separate Java
 * type. Messages come from PlayerIdPacketBuilder.buildPartial through the package-private
 * constructor, from the shared default, or from parseFrom over a fresh builder that ends in
 * buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message PlayerIdPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class PlayerIdPacket extends CompactMessage {
    private static final PlayerIdPacket DEFAULT_INSTANCE = new PlayerIdPacket();

    private PlayerIdPacket() {
    }

    /**
     * Reached from PlayerIdPacketBuilder.buildPartial, which hands over the builder itself.
     */
    PlayerIdPacket(PlayerIdPacketBuilder builder) {
        super(builder);
    }

    public static PlayerIdPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public PlayerIdPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_PlayerIdPacket_fieldAccessorTable; }
    public static PlayerIdPacketBuilder newBuilder() { return new PlayerIdPacketBuilder(); }
    public static PlayerIdPacketBuilder newBuilder(PlayerIdPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public PlayerIdPacketBuilder newBuilderForType() { return newBuilder(); }
    public PlayerIdPacketBuilder toBuilder() { return newBuilder(this); }
    /**
     * Starts a new builder on each call, so two parses never share builder state.
     */
    public static PlayerIdPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static PlayerIdPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
}
