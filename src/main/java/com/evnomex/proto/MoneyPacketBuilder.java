/*
 * Sets the command and money fields of MoneyPacket in slots 0 and 1, as MoneyPacket reads them,
 * and builds by passing itself to the package-private MoneyPacket constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of MoneyPacket (see CompactBuilder). */
public final class MoneyPacketBuilder extends CompactBuilder<MoneyPacket, MoneyPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_MoneyPacket_fieldAccessorTable; }
    public MoneyPacket getDefaultInstanceForType() { return MoneyPacket.getDefaultInstance(); }
    public MoneyPacket buildPartial() { return new MoneyPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public MoneyPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public MoneyPacketBuilder clearCmd() { return c(0); }
    /**
     * Takes an unbuilt MessageBuilder and calls build() on it first, so a null argument throws
     * NullPointerException.
     */
    public MoneyPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getMoney() { return g(1, 0); }
    public boolean hasMoney() { return h(1); }
    /**
     * The parameter is an int, so a long amount must be narrowed by the caller before this call.
     */
    public MoneyPacketBuilder setMoney(int value) { return s(1, value); }
    public MoneyPacketBuilder clearMoney() { return c(1); }
}
