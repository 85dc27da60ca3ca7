/*
 * Builds Recharge messages with two message-typed slots, 0 for the command header and 1 for the
 * charge record. Each getter passes its slot and a default instance to g, and buildPartial hands
 * the whole builder to the Recharge constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Recharge (see CompactBuilder). */
public final class RechargeBuilder extends CompactBuilder<Recharge, RechargeBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.rechargeFieldAccessorTable; }
    public Recharge getDefaultInstanceForType() { return Recharge.getDefaultInstance(); }
    public Recharge buildPartial() { return new Recharge(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public RechargeBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public RechargeBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the given builder at call time and stores that result in slot 0, so a null
     * argument throws NullPointerException before slot 0 is touched.
     */
    public RechargeBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public Charge getChargeRecord() { return g(1, Charge.getDefaultInstance()); }
    public boolean hasChargeRecord() { return h(1); }
    public RechargeBuilder setChargeRecord(Charge value) { return s(1, value); }
    public RechargeBuilder clearChargeRecord() { return c(1); }
}
