/*
 * Builds HeroPacket by filling five slots: 0 a command header, 1 a ResultCode, 2 a list of
 * TreasureInfo, 3 a page number and 4 a have-next flag. buildPartial passes the builder itself to
 * the HeroPacket constructor. Each index and second argument must match the HeroPacket getter for
 * the same slot.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of HeroPacket (see CompactBuilder). */
public final class HeroPacketBuilder extends CompactBuilder<HeroPacket, HeroPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_HeroPacket_fieldAccessorTable; }
    public HeroPacket getDefaultInstanceForType() { return HeroPacket.getDefaultInstance(); }
    /**
     * No per-field copying happens here, unlike the builders whose buildPartial fills named fields
     * and a bit mask.
     */
    public HeroPacket buildPartial() { return new HeroPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public HeroPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public HeroPacketBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the argument first, so a null builder throws NullPointerException.
     */
    public HeroPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public HeroPacketBuilder setErrCode(ResultCode value) { return s(1, value); }
    public HeroPacketBuilder clearErrCode() { return c(1); }
    /**
     * The list slot has no has-check; getKnapsackCount is how to tell that it is empty.
     */
    public List<TreasureInfo> getKnapsackList() { return l(2); }
    public TreasureInfo getKnapsack(int index) { return getKnapsackList().get(index); }
    public int getKnapsackCount() { return l(2).size(); }
    /**
     * setKnapsack passes a position in slot 2 along with the value; addKnapsack passes only the
     * value.
     */
    public HeroPacketBuilder setKnapsack(int index, TreasureInfo value) { return a(2, index, value); }
    public HeroPacketBuilder addKnapsack(TreasureInfo value) { return a(2, value); }
    public HeroPacketBuilder clearKnapsack() { return c(2); }
    public int getCurPage() { return g(3, 0); }
    public boolean hasCurPage() { return h(3); }
    /**
     * The page number is passed to slot 3 as given, negative values included.
     */
    public HeroPacketBuilder setCurPage(int value) { return s(3, value); }
    public HeroPacketBuilder clearCurPage() { return c(3); }
    public boolean getHaveNext() { return g(4, false); }
    public boolean hasHaveNext() { return h(4); }
    /**
     * Pairs with setCurPage: slot 4 holds the flag that readers see through
     * HeroPacket.getHaveNext.
     */
    public HeroPacketBuilder setHaveNext(boolean value) { return s(4, value); }
    public HeroPacketBuilder clearHaveNext() { return c(4); }
}
