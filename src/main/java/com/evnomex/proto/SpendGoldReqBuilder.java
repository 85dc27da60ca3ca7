/*
 * Builds SpendGoldReq messages from three numbered fields. Field 0 holds a MessageBuilderFactory
 * command, field 1 a long city id and field 2 a boolean. The get, has, set and clear methods of
 * each field all pass that field's number, and buildPartial hands the whole builder to the
 * SpendGoldReq constructor. The last four setters are aliases: setEnabled writes field 2,
 * setHeader writes field 0 and setOwnerId writes field 1, so a value set through either name is
 * read back through the original getter.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of SpendGoldReq (see CompactBuilder). */
public final class SpendGoldReqBuilder extends CompactBuilder<SpendGoldReq, SpendGoldReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.spendGoldReqFieldAccessorTable; }
    public SpendGoldReq getDefaultInstanceForType() { return SpendGoldReq.getDefaultInstance(); }
    public SpendGoldReq buildPartial() { return new SpendGoldReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public SpendGoldReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public SpendGoldReqBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder first and stores that result in field 0. A null argument
     * throws NullPointerException at value.build() before anything is stored.
     */
    public SpendGoldReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public SpendGoldReqBuilder setCityId(long value) { return s(1, value); }
    public SpendGoldReqBuilder clearCityId() { return c(1); }
    public boolean getWillSpendGold() { return g(2, false); }
    public boolean hasWillSpendGold() { return h(2); }
    public SpendGoldReqBuilder setWillSpendGold(boolean value) { return s(2, value); }
    public SpendGoldReqBuilder clearWillSpendGold() { return c(2); }
    public SpendGoldReqBuilder setEnabled(boolean value) { return setWillSpendGold(value); }
    public SpendGoldReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public SpendGoldReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public SpendGoldReqBuilder setOwnerId(long value) { return setCityId(value); }
}
