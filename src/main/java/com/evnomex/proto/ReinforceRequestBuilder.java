/*
 * Builds ReinforceRequestFactory messages over fourteen slots numbered 0 to 13 in the order the
 * accessors appear, with a get, has, set and clear method per slot that all name the same number.
 * Getters pass g a typed default: default instances for message slots, BattleArray.BA_NONE, zero
 * or the empty string. Setters return this builder so calls chain, and buildPartial passes the
 * builder to the message constructor. The alias setters at the end of the class write into
 * existing slots rather than new ones.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of ReinforceRequestFactory (see CompactBuilder). */
public final class ReinforceRequestBuilder extends CompactBuilder<ReinforceRequestFactory, ReinforceRequestBuilder> {
    /**
     * ReinforceRequestFactory returns this same table, and the slot numbers here line up one for
     * one with its getters.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ReinforceRequestFactory_fieldAccessorTable; }
    public ReinforceRequestFactory getDefaultInstanceForType() { return ReinforceRequestFactory.getDefaultInstance(); }
    public ReinforceRequestFactory buildPartial() { return new ReinforceRequestFactory(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ReinforceRequestBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ReinforceRequestBuilder clearCmd() { return c(0); }
    /**
     * Builds the given header builder at call time and stores the result; a null argument throws
     * NullPointerException.
     */
    public ReinforceRequestBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public BuildItem getDestPos() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(1); }
    public ReinforceRequestBuilder setDestPos(BuildItem value) { return s(1, value); }
    public ReinforceRequestBuilder clearDestPos() { return c(1); }
    /**
     * Alliance id is a 64-bit long here; ReinforceRequestFactory.getUnionId narrows it to int when
     * read.
     */
    public long getAllianceId() { return g(2, 0L); }
    public boolean hasAllianceId() { return h(2); }
    public ReinforceRequestBuilder setAllianceId(long value) { return s(2, value); }
    public ReinforceRequestBuilder clearAllianceId() { return c(2); }
    public Amount getCorps() { return g(3, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(3); }
    public ReinforceRequestBuilder setCorps(Amount value) { return s(3, value); }
    public ReinforceRequestBuilder clearCorps() { return c(3); }
    /**
     * Slot 4 is given BattleArray.BA_NONE as its default, and setAttackMode below writes this same
     * slot.
     */
    public BattleArray getBattleArray() { return g(4, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(4); }
    public ReinforceRequestBuilder setBattleArray(BattleArray value) { return s(4, value); }
    public ReinforceRequestBuilder clearBattleArray() { return c(4); }
    public String getAllianceName() { return g(5, ""); }
    public boolean hasAllianceName() { return h(5); }
    public ReinforceRequestBuilder setAllianceName(String value) { return s(5, value); }
    public ReinforceRequestBuilder clearAllianceName() { return c(5); }
    public String getLandName() { return g(6, ""); }
    public boolean hasLandName() { return h(6); }
    public ReinforceRequestBuilder setLandName(String value) { return s(6, value); }
    public ReinforceRequestBuilder clearLandName() { return c(6); }
    public String getDescription() { return g(7, ""); }
    public boolean hasDescription() { return h(7); }
    public ReinforceRequestBuilder setDescription(String value) { return s(7, value); }
    public ReinforceRequestBuilder clearDescription() { return c(7); }
    /**
     * City id is an int slot, and setTargetCityId below writes it too.
     */
    public int getCityId() { return g(8, 0); }
    public boolean hasCityId() { return h(8); }
    public ReinforceRequestBuilder setCityId(int value) { return s(8, value); }
    public ReinforceRequestBuilder clearCityId() { return c(8); }
    public long getUnitId() { return g(9, 0L); }
    public boolean hasUnitId() { return h(9); }
    public ReinforceRequestBuilder setUnitId(long value) { return s(9, value); }
    public ReinforceRequestBuilder clearUnitId() { return c(9); }
    public long getTaskId() { return g(10, 0L); }
    public boolean hasTaskId() { return h(10); }
    public ReinforceRequestBuilder setTaskId(long value) { return s(10, value); }
    public ReinforceRequestBuilder clearTaskId() { return c(10); }
    public int getTaskType() { return g(11, 0); }
    public boolean hasTaskType() { return h(11); }
    public ReinforceRequestBuilder setTaskType(int value) { return s(11, value); }
    public ReinforceRequestBuilder clearTaskType() { return c(11); }
    public long getDuration() { return g(12, 0L); }
    public boolean hasDuration() { return h(12); }
    public ReinforceRequestBuilder setDuration(long value) { return s(12, value); }
    public ReinforceRequestBuilder clearDuration() { return c(12); }
    public long getStartTime() { return g(13, 0L); }
    public boolean hasStartTime() { return h(13); }
    public ReinforceRequestBuilder setStartTime(long value) { return s(13, value); }
    public ReinforceRequestBuilder clearStartTime() { return c(13); }
    /**
     * Alias of setBattleArray: attack mode and battle array share slot 4, so whichever of the two
     * is called last decides the value.
     */
    public ReinforceRequestBuilder setAttackMode(BattleArray value) { return setBattleArray(value); }
    /**
     * Builds the ForceInfoBuilder and stores the resulting Amount in corps slot 3. setForceInfo
     * does exactly the same, so the two names are interchangeable and both replace any earlier
     * setCorps value.
     */
    public ReinforceRequestBuilder setForce(ForceInfoBuilder value) { return setCorps(value.build()); }
    public ReinforceRequestBuilder setForceInfo(ForceInfoBuilder value) { return setCorps(value.build()); }
    /**
     * Both setHeader overloads forward to the matching setCmd, so header and cmd are one slot 0
     * under two names.
     */
    public ReinforceRequestBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public ReinforceRequestBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * Writes slot 8 through setCityId; there is no separate target city field.
     */
    public ReinforceRequestBuilder setTargetCityId(int value) { return setCityId(value); }
}
