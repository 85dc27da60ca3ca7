/*
 * Builds FlagPacket messages with chained setters and clearers for the OwnerType under number 0
 * and the long under number 1. buildPartial hands the builder to FlagPacket's package-private
 * constructor, and the builder uses the same BattleStateProto table as FlagPacket.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of FlagPacket (see CompactBuilder). */
public final class FlagPacketBuilder extends CompactBuilder<FlagPacket, FlagPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_FlagPacket_fieldAccessorTable; }
    public FlagPacket getDefaultInstanceForType() { return FlagPacket.getDefaultInstance(); }
    public FlagPacket buildPartial() { return new FlagPacket(this); }

    /**
     * Passes OwnerType.FC_PLAYER to g, the same second argument that FlagPacket.getConcernment
     * uses.
     */
    public OwnerType getConcernment() { return g(0, OwnerType.FC_PLAYER); }
    public boolean hasConcernment() { return h(0); }
    public FlagPacketBuilder setConcernment(OwnerType value) { return s(0, value); }
    public FlagPacketBuilder clearConcernment() { return c(0); }
    public long getTaskId() { return g(1, 0L); }
    public boolean hasTaskId() { return h(1); }
    public FlagPacketBuilder setTaskId(long value) { return s(1, value); }
    public FlagPacketBuilder clearTaskId() { return c(1); }
}
