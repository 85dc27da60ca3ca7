/*
 * Mutable builder for BattleArrayReq, with get, has, set and clear methods for slots 0 to 2; the
 * methods of each slot share one slot number. buildPartial passes the builder to the
 * BattleArrayReq constructor. setArray and both setHeader overloads are aliases of setBattleArray
 * and setCmd.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of BattleArrayReq (see CompactBuilder). */
public final class BattleArrayReqBuilder extends CompactBuilder<BattleArrayReq, BattleArrayReqBuilder> {
    /**
     * Same ProtoPlayer table that BattleArrayReq returns, so builder and message share one
     * reflective field layout.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.battleArrayReqFieldAccessorTable; }
    public BattleArrayReq getDefaultInstanceForType() { return BattleArrayReq.getDefaultInstance(); }
    public BattleArrayReq buildPartial() { return new BattleArrayReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public BattleArrayReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public BattleArrayReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the argument first, so a null MessageBuilder throws NullPointerException
     * and slot 0 stays as it was.
     */
    public BattleArrayReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public BattleArrayReqBuilder setCityId(long value) { return s(1, value); }
    public BattleArrayReqBuilder clearCityId() { return c(1); }
    public BattleArray getBattleArray() { return g(2, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(2); }
    /**
     * Slot 2 is written by setBattleArray and setArray alike.
     */
    public BattleArrayReqBuilder setBattleArray(BattleArray value) { return s(2, value); }
    public BattleArrayReqBuilder clearBattleArray() { return c(2); }
    public BattleArrayReqBuilder setArray(BattleArray value) { return setBattleArray(value); }
    public BattleArrayReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public BattleArrayReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
