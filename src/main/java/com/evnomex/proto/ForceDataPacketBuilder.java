/*
 * Builds ForceDataPacket messages with chained set and clear calls for the command header under
 * number 0 and the Troop under number 1, plus alias setters that forward to those calls.
 * buildPartial passes the builder to the package-private ForceDataPacket constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of ForceDataPacket (see CompactBuilder). */
public final class ForceDataPacketBuilder extends CompactBuilder<ForceDataPacket, ForceDataPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ForceDataPacket_fieldAccessorTable; }
    public ForceDataPacket getDefaultInstanceForType() { return ForceDataPacket.getDefaultInstance(); }
    public ForceDataPacket buildPartial() { return new ForceDataPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ForceDataPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ForceDataPacketBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the given MessageBuilder at the moment of the set and passes the result to
     * s under number 0. A null argument throws NullPointerException.
     */
    public ForceDataPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public Troop getForce() { return g(1, Troop.getDefaultInstance()); }
    public boolean hasForce() { return h(1); }
    public ForceDataPacketBuilder setForce(Troop value) { return s(1, value); }
    public ForceDataPacketBuilder clearForce() { return c(1); }
    /**
     * setHeader and setTroop only forward to setCmd and setForce, so the MessageBuilder overload
     * of setHeader also builds the header immediately.
     */
    public ForceDataPacketBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public ForceDataPacketBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public ForceDataPacketBuilder setTroop(Troop value) { return setForce(value); }
}
