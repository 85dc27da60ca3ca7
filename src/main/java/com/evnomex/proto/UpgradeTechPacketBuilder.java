/*
 * Builder for UpgradeTechPacket over cmd at index 0 and the enum fields which, whichTech and
 * battleArray at indexes 1 to 3, each with get, has, set and clear. Four extra setters at the end
 * are other names that forward to setCmd, setWhich and setWhichTech, so they write the same
 * indexes. buildPartial hands the builder to the message's package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of UpgradeTechPacket (see CompactBuilder). */
public final class UpgradeTechPacketBuilder extends CompactBuilder<UpgradeTechPacket, UpgradeTechPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_UpgradeTechPacket_fieldAccessorTable; }
    public UpgradeTechPacket getDefaultInstanceForType() { return UpgradeTechPacket.getDefaultInstance(); }
    public UpgradeTechPacket buildPartial() { return new UpgradeTechPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public UpgradeTechPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public UpgradeTechPacketBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder at once and stores the result at index 0.
     */
    public UpgradeTechPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public UpgradeTarget getWhich() { return g(1, UpgradeTarget.UT_UNKNOWN); }
    public boolean hasWhich() { return h(1); }
    public UpgradeTechPacketBuilder setWhich(UpgradeTarget value) { return s(1, value); }
    public UpgradeTechPacketBuilder clearWhich() { return c(1); }
    /**
     * whichTech passes AT_ADV_LUMBER as its default argument, the same constant the message getter
     * uses.
     */
    public AdvanceType getWhichTech() { return g(2, AdvanceType.AT_ADV_LUMBER); }
    public boolean hasWhichTech() { return h(2); }
    public UpgradeTechPacketBuilder setWhichTech(AdvanceType value) { return s(2, value); }
    public UpgradeTechPacketBuilder clearWhichTech() { return c(2); }
    public BattleArray getBattleArray() { return g(3, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(3); }
    public UpgradeTechPacketBuilder setBattleArray(BattleArray value) { return s(3, value); }
    public UpgradeTechPacketBuilder clearBattleArray() { return c(3); }
    /**
     * Both setHeader overloads forward to setCmd and write index 0.
     */
    public UpgradeTechPacketBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public UpgradeTechPacketBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * setUpgradeTarget is another name for setWhich, index 1.
     */
    public UpgradeTechPacketBuilder setUpgradeTarget(UpgradeTarget value) { return setWhich(value); }
    /**
     * setAdvanceType is another name for setWhichTech, index 2; battleArray has no such alias.
     */
    public UpgradeTechPacketBuilder setAdvanceType(AdvanceType value) { return setWhichTech(value); }
}
