/*
 * Sets the two PlayerIdPacket slots, 0 for the command message and 1 for the player id, and builds
 * by passing itself to the message's package-private constructor. setHeader forwards to setCmd and
 * setId to setPlayerId, so these extra names write the same two slots.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of PlayerIdPacket (see CompactBuilder). */
public final class PlayerIdPacketBuilder extends CompactBuilder<PlayerIdPacket, PlayerIdPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_PlayerIdPacket_fieldAccessorTable; }
    public PlayerIdPacket getDefaultInstanceForType() { return PlayerIdPacket.getDefaultInstance(); }
    public PlayerIdPacket buildPartial() { return new PlayerIdPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public PlayerIdPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public PlayerIdPacketBuilder clearCmd() { return c(0); }
    /**
     * value.build() runs now, so a null builder throws NullPointerException.
     */
    public PlayerIdPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    public PlayerIdPacketBuilder setPlayerId(long value) { return s(1, value); }
    public PlayerIdPacketBuilder clearPlayerId() { return c(1); }
    public PlayerIdPacketBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public PlayerIdPacketBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * Takes the same long as setPlayerId and writes slot 1.
     */
    public PlayerIdPacketBuilder setId(long value) { return setPlayerId(value); }
}
