/*
 * Collects the twelve slots of an AttackReq, numbered 0 to 11, and produces the message in
 * buildPartial by handing the whole builder to the AttackReq constructor. For each slot, a get,
 * has, set and clear method all pass the same slot number, and set and clear return this builder
 * so calls chain. The rest of the class is alternative setter names that forward to those
 * canonical setters. Several names land in one slot, the builder-taking ones call build() on their
 * argument first, and four of them return the builder without touching any slot.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of AttackReq (see CompactBuilder). */
public final class AttackReqBuilder extends CompactBuilder<AttackReq, AttackReqBuilder> {
    /**
     * The protobuf runtime does reflective field access through this table, so it is the AttackReq
     * table in ProtoPlayer, matching the type buildPartial returns.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.attackReqFieldAccessorTable; }
    public AttackReq getDefaultInstanceForType() { return AttackReq.getDefaultInstance(); }
    /**
     * Nothing here checks which slots are set before the AttackReq is created.
     */
    public AttackReq buildPartial() { return new AttackReq(this); }

    /**
     * Slot 0 is the command header, and both overloads of setHeader and of setRequest write it as
     * well.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public AttackReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public AttackReqBuilder clearCmd() { return c(0); }
    /**
     * The MessageBuilder is built first, so a null argument throws NullPointerException before
     * slot 0 is reached.
     */
    public AttackReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    /**
     * Slot 1; setPlayerId below writes the same slot.
     */
    public long getAggressor() { return g(1, 0L); }
    public boolean hasAggressor() { return h(1); }
    public AttackReqBuilder setAggressor(long value) { return s(1, value); }
    public AttackReqBuilder clearAggressor() { return c(1); }
    /**
     * Slot 2 is shared by setCityId, setSeed and setSenderCityId.
     */
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public AttackReqBuilder setCityId(long value) { return s(2, value); }
    public AttackReqBuilder clearCityId() { return c(2); }
    /**
     * Slot 3 takes an Amount; setForces and setForce fill it from the result of a
     * ForceInfoBuilder's build().
     */
    public Amount getCorps() { return g(3, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(3); }
    public AttackReqBuilder setCorps(Amount value) { return s(3, value); }
    public AttackReqBuilder clearCorps() { return c(3); }
    /**
     * Slot 4 is also written by setAttackType.
     */
    public BattleArray getBattleArray() { return g(4, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(4); }
    public AttackReqBuilder setBattleArray(BattleArray value) { return s(4, value); }
    public AttackReqBuilder clearBattleArray() { return c(4); }
    /**
     * Slot 5 is also written by setTarget, setTargetPos and setTile.
     */
    public BuildItem getDestPos() { return g(5, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(5); }
    public AttackReqBuilder setDestPos(BuildItem value) { return s(5, value); }
    public AttackReqBuilder clearDestPos() { return c(5); }
    /**
     * Slot 6 is also written by setTargetOwnerId.
     */
    public long getOwnerId() { return g(6, 0L); }
    public boolean hasOwnerId() { return h(6); }
    public AttackReqBuilder setOwnerId(long value) { return s(6, value); }
    public AttackReqBuilder clearOwnerId() { return c(6); }
    /**
     * Slot 7 is written by setTerrain and setTargetType as well as setDestType.
     */
    public TerrainType getDestType() { return g(7, TerrainType.NIHIL); }
    public boolean hasDestType() { return h(7); }
    public AttackReqBuilder setDestType(TerrainType value) { return s(7, value); }
    public AttackReqBuilder clearDestType() { return c(7); }
    /**
     * Slot 8 is also written by setCorpsName and setUnitName.
     */
    public String getOwnerName() { return g(8, ""); }
    public boolean hasOwnerName() { return h(8); }
    public AttackReqBuilder setOwnerName(String value) { return s(8, value); }
    public AttackReqBuilder clearOwnerName() { return c(8); }
    /**
     * Slot 9 is also written by setTargetName and setDescription.
     */
    public String getDestName() { return g(9, ""); }
    public boolean hasDestName() { return h(9); }
    public AttackReqBuilder setDestName(String value) { return s(9, value); }
    public AttackReqBuilder clearDestName() { return c(9); }
    /**
     * Slot 10 is also written by setName and setSenderName, so those two names set the city name.
     */
    public String getCityName() { return g(10, ""); }
    public boolean hasCityName() { return h(10); }
    public AttackReqBuilder setCityName(String value) { return s(10, value); }
    public AttackReqBuilder clearCityName() { return c(10); }
    /**
     * Slot 11 is also written by setSource, setOrigin, setSenderPos and setSourcePos.
     */
    public BuildItem getCityPos() { return g(11, BuildItem.getDefaultInstance()); }
    public boolean hasCityPos() { return h(11); }
    public AttackReqBuilder setCityPos(BuildItem value) { return s(11, value); }
    public AttackReqBuilder clearCityPos() { return c(11); }
    /**
     * Each alias returns whatever its canonical setter returns, so chains can mix names freely.
     * Because aliases share slots, the canonical getters above are the way to see what a mixed
     * chain left behind.
     */
    public AttackReqBuilder setPlayerId(long value) { return setAggressor(value); }
    public AttackReqBuilder setSeed(long value) { return setCityId(value); }
    public AttackReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public AttackReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public AttackReqBuilder setTerrain(TerrainType value) { return setDestType(value); }
    public AttackReqBuilder setForces(ForceInfoBuilder value) { return setCorps(value.build()); }
    public AttackReqBuilder setTarget(BuildItemBuilder value) { return setDestPos(value.build()); }
    public AttackReqBuilder setName(String value) { return setCityName(value); }
    public AttackReqBuilder setTargetName(String value) { return setDestName(value); }
    public AttackReqBuilder setTargetType(TerrainType value) { return setDestType(value); }
    public AttackReqBuilder setCorpsName(String value) { return setOwnerName(value); }
    public AttackReqBuilder setDescription(String value) { return setDestName(value); }
    public AttackReqBuilder setForce(ForceInfoBuilder value) { return setCorps(value.build()); }
    public AttackReqBuilder setSource(BuildItemBuilder value) { return setCityPos(value.build()); }
    public AttackReqBuilder setTargetId(long value) { return this; } // no such field in AttackReq (dest_pos names the target): not sent
    public AttackReqBuilder setTargetPos(BuildItemBuilder value) { return setDestPos(value.build()); }
    public AttackReqBuilder setUnitName(String value) { return setOwnerName(value); }
    public AttackReqBuilder setAttackType(BattleArray value) { return setBattleArray(value); }
    public AttackReqBuilder setCreateTime(long value) { return this; } // no such field in AttackReq: not sent
    public AttackReqBuilder setOrigin(BuildItemBuilder value) { return setCityPos(value.build()); }
    public AttackReqBuilder setRequest(MessageBuilderFactory value) { return setCmd(value); }
    public AttackReqBuilder setRequest(MessageBuilder value) { return setCmd(value); }
    public AttackReqBuilder setSenderCityId(long value) { return setCityId(value); }
    public AttackReqBuilder setSenderName(String value) { return setCityName(value); }
    public AttackReqBuilder setSenderPos(BuildItemBuilder value) { return setCityPos(value.build()); }
    public AttackReqBuilder setSourcePos(BuildItemBuilder value) { return setCityPos(value.build()); }
    public AttackReqBuilder setTargetLevel(int value) { return this; } // no such field in AttackReq: not sent
    public AttackReqBuilder setTargetOwnerId(long value) { return setOwnerId(value); }
    public AttackReqBuilder setTile(BuildItemBuilder value) { return setDestPos(value.build()); }
    public AttackReqBuilder setTime(long value) { return this; } // no such field in AttackReq: not sent
}
