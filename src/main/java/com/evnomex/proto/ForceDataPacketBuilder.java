package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ForceDataPacket (see CompactBuilder). */
public final class ForceDataPacketBuilder extends CompactBuilder<ForceDataPacket, ForceDataPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ForceDataPacket_fieldAccessorTable; }
    public ForceDataPacket getDefaultInstanceForType() { return ForceDataPacket.getDefaultInstance(); }
    public ForceDataPacket buildPartial() { return new ForceDataPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ForceDataPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ForceDataPacketBuilder clearCmd() { return c(0); }
    public ForceDataPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public List<Troop> getForceList() { return l(1); }
    public Troop getForce(int index) { return getForceList().get(index); }
    public int getForceCount() { return l(1).size(); }
    public ForceDataPacketBuilder setForce(int index, Troop value) { return a(1, index, value); }
    public ForceDataPacketBuilder addForce(Troop value) { return a(1, value); }
    public ForceDataPacketBuilder clearForce() { return c(1); }
    public ForceDataPacketBuilder addForce(ArmyEntryBuilder value) { return a(1, value.build()); }
}
