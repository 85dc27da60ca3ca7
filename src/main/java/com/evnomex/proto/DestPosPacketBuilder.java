/*
 * Builder for DestPosPacket that reads, sets and clears slots 0 to 2 under the same indexes as the
 * message, sharing its accessor table. buildPartial wraps this builder in a new DestPosPacket.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of DestPosPacket (see CompactBuilder). */
public final class DestPosPacketBuilder extends CompactBuilder<DestPosPacket, DestPosPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_DestPosPacket_fieldAccessorTable; }
    public DestPosPacket getDefaultInstanceForType() { return DestPosPacket.getDefaultInstance(); }
    /**
     * No slot is checked before building; the builder goes straight to the message constructor.
     */
    public DestPosPacket buildPartial() { return new DestPosPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public DestPosPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public DestPosPacketBuilder clearCmd() { return c(0); }
    /**
     * Overload that calls build on the given MessageBuilder and stores the result in slot 0, so
     * callers can pass a header builder instead of a finished header.
     */
    public DestPosPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public BuildItem getDestPos() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(1); }
    public DestPosPacketBuilder setDestPos(BuildItem value) { return s(1, value); }
    public DestPosPacketBuilder clearDestPos() { return c(1); }
    public long getAllianceId() { return g(2, 0L); }
    public boolean hasAllianceId() { return h(2); }
    public DestPosPacketBuilder setAllianceId(long value) { return s(2, value); }
    public DestPosPacketBuilder clearAllianceId() { return c(2); }
}
