/*
 * Mutable counterpart of BarrackReq. Each of the five slots, 0 to 4, has get, has, set and clear
 * methods passing the same slot number, and buildPartial hands the builder to the BarrackReq
 * constructor. Alias setters at the end forward to the canonical ones: setArmyId writes the
 * player-id slot, setCount the barracks-id slot, setTroop the force slot and setHeader the command
 * slot.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of BarrackReq (see CompactBuilder). */
public final class BarrackReqBuilder extends CompactBuilder<BarrackReq, BarrackReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.barrackReqFieldAccessorTable; }
    public BarrackReq getDefaultInstanceForType() { return BarrackReq.getDefaultInstance(); }
    public BarrackReq buildPartial() { return new BarrackReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public BarrackReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public BarrackReqBuilder clearCmd() { return c(0); }
    /**
     * A null MessageBuilder throws NullPointerException at value.build(), before slot 0 is
     * reached.
     */
    public BarrackReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    /**
     * Slot 1, also written by setArmyId and read back by BarrackReq's getBuildingId and getSlot.
     */
    public BarrackReqBuilder setPlayerId(long value) { return s(1, value); }
    public BarrackReqBuilder clearPlayerId() { return c(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public BarrackReqBuilder setCityId(long value) { return s(2, value); }
    public BarrackReqBuilder clearCityId() { return c(2); }
    public long getBarrackId() { return g(3, 0L); }
    public boolean hasBarrackId() { return h(3); }
    public BarrackReqBuilder setBarrackId(long value) { return s(3, value); }
    public BarrackReqBuilder clearBarrackId() { return c(3); }
    public Troop getForce() { return g(4, Troop.getDefaultInstance()); }
    public boolean hasForce() { return h(4); }
    /**
     * Slot 4 takes a finished Troop, with no builder overload, unlike slot 0.
     */
    public BarrackReqBuilder setForce(Troop value) { return s(4, value); }
    public BarrackReqBuilder clearForce() { return c(4); }
    public BarrackReqBuilder setArmyId(long value) { return setPlayerId(value); }
    public BarrackReqBuilder setCount(long value) { return setBarrackId(value); } // the callers hand the barracks' id here
    public BarrackReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public BarrackReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public BarrackReqBuilder setTroop(Troop value) { return setForce(value); }
}
