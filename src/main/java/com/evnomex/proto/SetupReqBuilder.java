/*
 * Builds SetupReq values. Each of the eight fields has get, has, set and clear calls with the same
 * index and second argument that SetupReq uses, and buildPartial hands this builder to the
 * SetupReq constructor. The setters at the end are alternative names that forward to the
 * index-based setters.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of SetupReq (see CompactBuilder). */
public final class SetupReqBuilder extends CompactBuilder<SetupReq, SetupReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.setupReqFieldAccessorTable; }
    public SetupReq getDefaultInstanceForType() { return SetupReq.getDefaultInstance(); }
    /**
     * Creates the message from the current state; this method runs no checks.
     */
    public SetupReq buildPartial() { return new SetupReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public SetupReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public SetupReqBuilder clearCmd() { return c(0); }
    /**
     * Calls value.build() first, so a null builder throws NullPointerException before index 0 is
     * written.
     */
    public SetupReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public UpgradeTarget getWhich() { return g(1, UpgradeTarget.UT_UNKNOWN); }
    public boolean hasWhich() { return h(1); }
    public SetupReqBuilder setWhich(UpgradeTarget value) { return s(1, value); }
    public SetupReqBuilder clearWhich() { return c(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    /**
     * SetupReq.getLevel also reads this slot after an int cast, so setCityId(5000000000L) makes
     * getLevel return 705032704.
     */
    public SetupReqBuilder setCityId(long value) { return s(2, value); }
    public SetupReqBuilder clearCityId() { return c(2); }
    public long getId() { return g(3, 0L); }
    public boolean hasId() { return h(3); }
    /**
     * setBuildingId writes this same index 3.
     */
    public SetupReqBuilder setId(long value) { return s(3, value); }
    public SetupReqBuilder clearId() { return c(3); }
    public ResearchType getTech() { return g(4, ResearchType.LUMBER_HARVESTING); }
    public boolean hasTech() { return h(4); }
    public SetupReqBuilder setTech(ResearchType value) { return s(4, value); }
    public SetupReqBuilder clearTech() { return c(4); }
    public BattleArray getBattleArray() { return g(5, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(5); }
    public SetupReqBuilder setBattleArray(BattleArray value) { return s(5, value); }
    public SetupReqBuilder clearBattleArray() { return c(5); }
    public ChestAbility getSkillType() { return g(6, ChestAbility.OPEN_TREASURE_CHEST); }
    public boolean hasSkillType() { return h(6); }
    public SetupReqBuilder setSkillType(ChestAbility value) { return s(6, value); }
    public SetupReqBuilder clearSkillType() { return c(6); }
    public BuildingType getBuildingType() { return g(7, BuildingType.MANSION); }
    public boolean hasBuildingType() { return h(7); }
    public SetupReqBuilder setBuildingType(BuildingType value) { return s(7, value); }
    public SetupReqBuilder clearBuildingType() { return c(7); }
    /**
     * Aliases: setBuildingId forwards to setId, setChestAbility to setSkillType, setResearchType
     * to setTech and setTarget to setWhich. Each returns what the target setter returns.
     */
    public SetupReqBuilder setBuildingId(long value) { return setId(value); }
    public SetupReqBuilder setChestAbility(ChestAbility value) { return setSkillType(value); }
    /**
     * Both setHeader overloads forward to the matching setCmd. The MessageBuilder form therefore
     * also calls build() and throws on null.
     */
    public SetupReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public SetupReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public SetupReqBuilder setResearchType(ResearchType value) { return setTech(value); }
    public SetupReqBuilder setTarget(UpgradeTarget value) { return setWhich(value); }
}
