/*
 * Setters write slots 0 to 11 through s, a and c and return this builder type so calls chain.
 * buildPartial passes the builder to the package-private CitySyncInfo constructor. Below the
 * per-slot accessors sits a long block of alternate setter names. Each one forwards to one of
 * setCmd, setCityId, setSyncRes, setSyncProd, setSyncQueue, setSyncPlayerLevel or setSyncCorps, so
 * many names land on the same slot.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of CitySyncInfo (see CompactBuilder). */
public final class CitySyncInfoBuilder extends CompactBuilder<CitySyncInfo, CitySyncInfoBuilder> {
    /**
     * Returns the same table object as CitySyncInfo.internalGetFieldAccessorTable.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.citySyncInfoFieldAccessorTable; }
    public CitySyncInfo getDefaultInstanceForType() { return CitySyncInfo.getDefaultInstance(); }
    /**
     * Hands this builder to the package-private CitySyncInfo constructor, which passes it on to
     * the superclass.
     */
    public CitySyncInfo buildPartial() { return new CitySyncInfo(this); }

    /**
     * Getters here use the same slot numbers and fallback values as those in CitySyncInfo; a slot
     * renumbered on one side has to be renumbered on the other.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public CitySyncInfoBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public CitySyncInfoBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the argument before s, so a null argument throws NullPointerException and
     * slot 0 keeps its earlier value.
     */
    public CitySyncInfoBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public CitySyncInfoBuilder setCityId(long value) { return s(1, value); }
    public CitySyncInfoBuilder clearCityId() { return c(1); }
    public boolean getSyncRes() { return g(2, false); }
    public boolean hasSyncRes() { return h(2); }
    /**
     * The six boolean setters from here to setSyncCorps each write one of slots 2 to 7, in the
     * same order as the message getters.
     */
    public CitySyncInfoBuilder setSyncRes(boolean value) { return s(2, value); }
    public CitySyncInfoBuilder clearSyncRes() { return c(2); }
    public boolean getSyncProd() { return g(3, false); }
    public boolean hasSyncProd() { return h(3); }
    public CitySyncInfoBuilder setSyncProd(boolean value) { return s(3, value); }
    public CitySyncInfoBuilder clearSyncProd() { return c(3); }
    public boolean getSyncQueue() { return g(4, false); }
    public boolean hasSyncQueue() { return h(4); }
    public CitySyncInfoBuilder setSyncQueue(boolean value) { return s(4, value); }
    public CitySyncInfoBuilder clearSyncQueue() { return c(4); }
    public boolean getSyncReputation() { return g(5, false); }
    public boolean hasSyncReputation() { return h(5); }
    public CitySyncInfoBuilder setSyncReputation(boolean value) { return s(5, value); }
    public CitySyncInfoBuilder clearSyncReputation() { return c(5); }
    public boolean getSyncPlayerLevel() { return g(6, false); }
    public boolean hasSyncPlayerLevel() { return h(6); }
    public CitySyncInfoBuilder setSyncPlayerLevel(boolean value) { return s(6, value); }
    public CitySyncInfoBuilder clearSyncPlayerLevel() { return c(6); }
    public boolean getSyncCorps() { return g(7, false); }
    public boolean hasSyncCorps() { return h(7); }
    public CitySyncInfoBuilder setSyncCorps(boolean value) { return s(7, value); }
    public CitySyncInfoBuilder clearSyncCorps() { return c(7); }
    public List<BattleArray> getSyncBattleArrayList() { return l(8); }
    /**
     * Indexed list getters call List.get, so an index outside 0 to the count minus 1 throws
     * IndexOutOfBoundsException.
     */
    public BattleArray getSyncBattleArray(int index) { return getSyncBattleArrayList().get(index); }
    public int getSyncBattleArrayCount() { return l(8).size(); }
    /**
     * Indexed setters and add methods both call a on the list slot and differ only in the position
     * argument; the same holds for slots 9 to 11.
     */
    public CitySyncInfoBuilder setSyncBattleArray(int index, BattleArray value) { return a(8, index, value); }
    public CitySyncInfoBuilder addSyncBattleArray(BattleArray value) { return a(8, value); }
    public CitySyncInfoBuilder clearSyncBattleArray() { return c(8); }
    public List<ChestAbility> getSyncSkillList() { return l(9); }
    public ChestAbility getSyncSkill(int index) { return getSyncSkillList().get(index); }
    public int getSyncSkillCount() { return l(9).size(); }
    public CitySyncInfoBuilder setSyncSkill(int index, ChestAbility value) { return a(9, index, value); }
    public CitySyncInfoBuilder addSyncSkill(ChestAbility value) { return a(9, value); }
    public CitySyncInfoBuilder clearSyncSkill() { return c(9); }
    public List<ResearchType> getSyncTechList() { return l(10); }
    public ResearchType getSyncTech(int index) { return getSyncTechList().get(index); }
    public int getSyncTechCount() { return l(10).size(); }
    public CitySyncInfoBuilder setSyncTech(int index, ResearchType value) { return a(10, index, value); }
    public CitySyncInfoBuilder addSyncTech(ResearchType value) { return a(10, value); }
    public CitySyncInfoBuilder clearSyncTech() { return c(10); }
    public List<Long> getSyncBuildingIdsList() { return l(11); }
    /**
     * Unboxes the Long element at index to a primitive long.
     */
    public long getSyncBuildingIds(int index) { return getSyncBuildingIdsList().get(index); }
    public int getSyncBuildingIdsCount() { return l(11).size(); }
    public CitySyncInfoBuilder setSyncBuildingIds(int index, long value) { return a(11, index, value); }
    public CitySyncInfoBuilder addSyncBuildingIds(long value) { return a(11, value); }
    public CitySyncInfoBuilder clearSyncBuildingIds() { return c(11); }
    /**
     * The alternate names from here to the end add no logic of their own. Because they forward,
     * calls through different names are not independent: setSyncItems(true) and setFlagA(false)
     * both end in setSyncRes and so both write slot 2.
     */
    public CitySyncInfoBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public CitySyncInfoBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public CitySyncInfoBuilder setSyncBuildings(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncResources(boolean value) { return setSyncRes(value); }
    /**
     * setSyncTroops, setSyncArmy, setSyncMilitary, setSyncSoldiers and setNeedArmy write slot 7
     * through setSyncCorps.
     */
    public CitySyncInfoBuilder setSyncTroops(boolean value) { return setSyncCorps(value); }
    public CitySyncInfoBuilder setSyncQueues(boolean value) { return setSyncQueue(value); }
    public CitySyncInfoBuilder setSyncTechs(boolean value) { return setSyncRes(value); }
    /**
     * setSeed and setPlayerId both write slot 1 through setCityId.
     */
    public CitySyncInfoBuilder setSeed(long value) { return setCityId(value); }
    public CitySyncInfoBuilder setMessage(MessageBuilderFactory value) { return setCmd(value); }
    public CitySyncInfoBuilder setMessage(MessageBuilder value) { return setCmd(value); }
    public CitySyncInfoBuilder setSyncArmy(boolean value) { return setSyncCorps(value); }
    /**
     * setSyncHeroes, setSyncHero and setNeedGeneral write slot 6 through setSyncPlayerLevel.
     */
    public CitySyncInfoBuilder setSyncHeroes(boolean value) { return setSyncPlayerLevel(value); }
    public CitySyncInfoBuilder setSyncItems(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncResource(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setPlayerId(long value) { return setCityId(value); }
    public CitySyncInfoBuilder setSyncBuilding(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncCity(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncHero(boolean value) { return setSyncPlayerLevel(value); }
    /**
     * The flag names from setBroadcast to setFullSync all forward to setSyncRes, so every one of
     * them writes slot 2.
     */
    public CitySyncInfoBuilder setBroadcast(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setCompressed(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setFlagA(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setFlagB(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setFlagD(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setFlagE(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setFlagF(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setFullSync(boolean value) { return setSyncRes(value); }
    /**
     * Both setMessageBuilder overloads, like setHeader, setMessage and setVarRequest, write slot 0
     * through setCmd; the MessageBuilder form inherits setCmd's build() call.
     */
    public CitySyncInfoBuilder setMessageBuilder(MessageBuilderFactory value) { return setCmd(value); }
    public CitySyncInfoBuilder setMessageBuilder(MessageBuilder value) { return setCmd(value); }
    public CitySyncInfoBuilder setNeedArmy(boolean value) { return setSyncCorps(value); }
    public CitySyncInfoBuilder setNeedBuilding(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setNeedCityInfo(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setNeedGeneral(boolean value) { return setSyncPlayerLevel(value); }
    public CitySyncInfoBuilder setNeedReply(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setNeedResource(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setNeedTech(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncChests(boolean value) { return setSyncRes(value); }
    /**
     * setSyncCollectors is the only alias that writes slot 3, through setSyncProd.
     */
    public CitySyncInfoBuilder setSyncCollectors(boolean value) { return setSyncProd(value); }
    public CitySyncInfoBuilder setSyncEquipment(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncGoods(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncMaterials(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncMilitary(boolean value) { return setSyncCorps(value); }
    public CitySyncInfoBuilder setVarRequest(MessageBuilderFactory value) { return setCmd(value); }
    public CitySyncInfoBuilder setVarRequest(MessageBuilder value) { return setCmd(value); }
    public CitySyncInfoBuilder setSyncT1(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncT5(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncT3(boolean value) { return setSyncRes(value); }
    public CitySyncInfoBuilder setSyncTreasures(boolean value) { return setSyncRes(value); }
    /**
     * setSyncTask, setSyncTasks and setSyncQueues write slot 4 through setSyncQueue.
     */
    public CitySyncInfoBuilder setSyncTask(boolean value) { return setSyncQueue(value); }
    public CitySyncInfoBuilder setSyncSoldiers(boolean value) { return setSyncCorps(value); }
    public CitySyncInfoBuilder setSyncTasks(boolean value) { return setSyncQueue(value); }
    /**
     * setValid, like most aliases in this block, writes slot 2 through setSyncRes.
     */
    public CitySyncInfoBuilder setValid(boolean value) { return setSyncRes(value); }
}
