/*
 * Assembles ExtraInfo messages through thirty-five property groups that share one number each,
 * running from 0 to 34 and passed to the inherited CompactBuilder helpers. Thirty-one groups offer
 * get, has, set and clear, while four (13, 17, 19 and 31) are lists with indexed get, count,
 * indexed set and add in place of a presence check. Every setter and clearer returns the builder,
 * so calls chain. buildPartial hands this builder to the ExtraInfo constructor, and
 * internalGetFieldAccessorTable points the builder at the ExtraInfo table in BattleStateProto.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ExtraInfo (see CompactBuilder). */
public final class ExtraInfoBuilder extends CompactBuilder<ExtraInfo, ExtraInfoBuilder> {
    /**
     * Reads a static field of BattleStateProto, so the first use here triggers that class's
     * initialization if it has not already run.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ExtraInfo_fieldAccessorTable; }
    public ExtraInfo getDefaultInstanceForType() { return ExtraInfo.getDefaultInstance(); }
    /**
     * Passes this builder itself to the ExtraInfo constructor, so the message is made from
     * whatever the builder holds at that moment, and this method runs no completeness check.
     */
    public ExtraInfo buildPartial() { return new ExtraInfo(this); }

    /**
     * The number handed to g, h, s and c is what binds the four methods of one property, so it
     * must match across all four. The second argument to g, here 0L, is the zero value of the
     * getter's return type, and that pattern holds for every scalar group below. A new property
     * would take the next unused number, 35.
     */
    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public ExtraInfoBuilder setId(long value) { return s(0, value); }
    public ExtraInfoBuilder clearId() { return c(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public ExtraInfoBuilder setName(String value) { return s(1, value); }
    public ExtraInfoBuilder clearName() { return c(1); }
    /**
     * Plain int groups such as this one pass 0 to g as the second argument.
     */
    public int getLevel() { return g(2, 0); }
    public boolean hasLevel() { return h(2); }
    public ExtraInfoBuilder setLevel(int value) { return s(2, value); }
    public ExtraInfoBuilder clearLevel() { return c(2); }
    public int getPeopleNum() { return g(3, 0); }
    public boolean hasPeopleNum() { return h(3); }
    public ExtraInfoBuilder setPeopleNum(int value) { return s(3, value); }
    public ExtraInfoBuilder clearPeopleNum() { return c(3); }
    public int getPeopleCapacity() { return g(4, 0); }
    public boolean hasPeopleCapacity() { return h(4); }
    public ExtraInfoBuilder setPeopleCapacity(int value) { return s(4, value); }
    public ExtraInfoBuilder clearPeopleCapacity() { return c(4); }
    public long getTerritoryId() { return g(5, 0L); }
    public boolean hasTerritoryId() { return h(5); }
    public ExtraInfoBuilder setTerritoryId(long value) { return s(5, value); }
    public ExtraInfoBuilder clearTerritoryId() { return c(5); }
    /**
     * Message-typed groups (6, 15, 16 and 23) pass the shared default instance of their type to g,
     * BuildItem here and Amount for the other three, rather than null.
     */
    public BuildItem getTerritory() { return g(6, BuildItem.getDefaultInstance()); }
    public boolean hasTerritory() { return h(6); }
    public ExtraInfoBuilder setTerritory(BuildItem value) { return s(6, value); }
    public ExtraInfoBuilder clearTerritory() { return c(6); }
    public int getRanking() { return g(7, 0); }
    public boolean hasRanking() { return h(7); }
    public ExtraInfoBuilder setRanking(int value) { return s(7, value); }
    public ExtraInfoBuilder clearRanking() { return c(7); }
    public long getChieftainId() { return g(8, 0L); }
    public boolean hasChieftainId() { return h(8); }
    public ExtraInfoBuilder setChieftainId(long value) { return s(8, value); }
    public ExtraInfoBuilder clearChieftainId() { return c(8); }
    public String getChieftainName() { return g(9, ""); }
    public boolean hasChieftainName() { return h(9); }
    public ExtraInfoBuilder setChieftainName(String value) { return s(9, value); }
    public ExtraInfoBuilder clearChieftainName() { return c(9); }
    public String getIntro() { return g(10, ""); }
    public boolean hasIntro() { return h(10); }
    public ExtraInfoBuilder setIntro(String value) { return s(10, value); }
    public ExtraInfoBuilder clearIntro() { return c(10); }
    public String getPoster() { return g(11, ""); }
    public boolean hasPoster() { return h(11); }
    public ExtraInfoBuilder setPoster(String value) { return s(11, value); }
    public ExtraInfoBuilder clearPoster() { return c(11); }
    public int getReputation() { return g(12, 0); }
    public boolean hasReputation() { return h(12); }
    public ExtraInfoBuilder setReputation(int value) { return s(12, value); }
    public ExtraInfoBuilder clearReputation() { return c(12); }
    /**
     * List groups use l and a in place of g and s and have no has method. The list returned here
     * is the one that getAlTechs indexes and getAlTechsCount sizes.
     */
    public List<AlTech> getAlTechsList() { return l(13); }
    /**
     * Lookup goes through List.get, so an index below 0, or at or above getAlTechsCount(), throws
     * IndexOutOfBoundsException.
     */
    public AlTech getAlTechs(int index) { return getAlTechsList().get(index); }
    public int getAlTechsCount() { return l(13).size(); }
    /**
     * The three-argument form of a takes the position before the value, whereas addAlTechs on the
     * next line uses the two-argument form with no position.
     */
    public ExtraInfoBuilder setAlTechs(int index, AlTech value) { return a(13, index, value); }
    public ExtraInfoBuilder addAlTechs(AlTech value) { return a(13, value); }
    public ExtraInfoBuilder clearAlTechs() { return c(13); }
    /**
     * Enum groups (14 and 20) pass BattleArray.BA_NONE to g as the second argument.
     */
    public BattleArray getAlBattleArray() { return g(14, BattleArray.BA_NONE); }
    public boolean hasAlBattleArray() { return h(14); }
    public ExtraInfoBuilder setAlBattleArray(BattleArray value) { return s(14, value); }
    public ExtraInfoBuilder clearAlBattleArray() { return c(14); }
    public Amount getCurCorps() { return g(15, Amount.getDefaultInstance()); }
    public boolean hasCurCorps() { return h(15); }
    public ExtraInfoBuilder setCurCorps(Amount value) { return s(15, value); }
    public ExtraInfoBuilder clearCurCorps() { return c(15); }
    public Amount getCorpsOnTraining() { return g(16, Amount.getDefaultInstance()); }
    public boolean hasCorpsOnTraining() { return h(16); }
    public ExtraInfoBuilder setCorpsOnTraining(Amount value) { return s(16, value); }
    public ExtraInfoBuilder clearCorpsOnTraining() { return c(16); }
    /**
     * Second list group, holding ResourceEntry values under number 17. It works the same way as
     * group 13.
     */
    public List<ResourceEntry> getResAmountList() { return l(17); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(17).size(); }
    public ExtraInfoBuilder setResAmount(int index, ResourceEntry value) { return a(17, index, value); }
    public ExtraInfoBuilder addResAmount(ResourceEntry value) { return a(17, value); }
    public ExtraInfoBuilder clearResAmount() { return c(17); }
    public int getMaxMembers() { return g(18, 0); }
    public boolean hasMaxMembers() { return h(18); }
    public ExtraInfoBuilder setMaxMembers(int value) { return s(18, value); }
    public ExtraInfoBuilder clearMaxMembers() { return c(18); }
    /**
     * Third list group, holding ResourceEntry2 under number 19, which is a different element type
     * from the ResourceEntry list at 17.
     */
    public List<ResourceEntry2> getConsumeRateList() { return l(19); }
    public ResourceEntry2 getConsumeRate(int index) { return getConsumeRateList().get(index); }
    public int getConsumeRateCount() { return l(19).size(); }
    public ExtraInfoBuilder setConsumeRate(int index, ResourceEntry2 value) { return a(19, index, value); }
    public ExtraInfoBuilder addConsumeRate(ResourceEntry2 value) { return a(19, value); }
    public ExtraInfoBuilder clearConsumeRate() { return c(19); }
    public BattleArray getDefensiveBattleArray() { return g(20, BattleArray.BA_NONE); }
    public boolean hasDefensiveBattleArray() { return h(20); }
    public ExtraInfoBuilder setDefensiveBattleArray(BattleArray value) { return s(20, value); }
    public ExtraInfoBuilder clearDefensiveBattleArray() { return c(20); }
    public long getAutoBuyFoodRemainTime() { return g(21, 0L); }
    public boolean hasAutoBuyFoodRemainTime() { return h(21); }
    public ExtraInfoBuilder setAutoBuyFoodRemainTime(long value) { return s(21, value); }
    public ExtraInfoBuilder clearAutoBuyFoodRemainTime() { return c(21); }
    /**
     * This is the only boolean group in the builder, and it passes false to g.
     */
    public boolean getIsEnabledSpendGoldAutoBuy() { return g(22, false); }
    public boolean hasIsEnabledSpendGoldAutoBuy() { return h(22); }
    public ExtraInfoBuilder setIsEnabledSpendGoldAutoBuy(boolean value) { return s(22, value); }
    public ExtraInfoBuilder clearIsEnabledSpendGoldAutoBuy() { return c(22); }
    public Amount getAmount() { return g(23, Amount.getDefaultInstance()); }
    public boolean hasAmount() { return h(23); }
    public ExtraInfoBuilder setAmount(Amount value) { return s(23, value); }
    public ExtraInfoBuilder clearAmount() { return c(23); }
    public int getCost() { return g(24, 0); }
    public boolean hasCost() { return h(24); }
    public ExtraInfoBuilder setCost(int value) { return s(24, value); }
    public ExtraInfoBuilder clearCost() { return c(24); }
    public int getCount() { return g(25, 0); }
    public boolean hasCount() { return h(25); }
    public ExtraInfoBuilder setCount(int value) { return s(25, value); }
    public ExtraInfoBuilder clearCount() { return c(25); }
    public String getDescription() { return g(26, ""); }
    public boolean hasDescription() { return h(26); }
    public ExtraInfoBuilder setDescription(String value) { return s(26, value); }
    public ExtraInfoBuilder clearDescription() { return c(26); }
    public String getExtra() { return g(27, ""); }
    public boolean hasExtra() { return h(27); }
    public ExtraInfoBuilder setExtra(String value) { return s(27, value); }
    public ExtraInfoBuilder clearExtra() { return c(27); }
    public String getIcon() { return g(28, ""); }
    public boolean hasIcon() { return h(28); }
    public ExtraInfoBuilder setIcon(String value) { return s(28, value); }
    public ExtraInfoBuilder clearIcon() { return c(28); }
    public int getPosX() { return g(29, 0); }
    public boolean hasPosX() { return h(29); }
    public ExtraInfoBuilder setPosX(int value) { return s(29, value); }
    public ExtraInfoBuilder clearPosX() { return c(29); }
    public int getQuality() { return g(30, 0); }
    public boolean hasQuality() { return h(30); }
    public ExtraInfoBuilder setQuality(int value) { return s(30, value); }
    public ExtraInfoBuilder clearQuality() { return c(30); }
    /**
     * Fourth and last list group. Like the others, indexed lookup goes through List.get, set and
     * add go through a, and clear goes through c.
     */
    public List<SoldierInfo> getSoldiersList() { return l(31); }
    public SoldierInfo getSoldiers(int index) { return getSoldiersList().get(index); }
    public int getSoldiersCount() { return l(31).size(); }
    public ExtraInfoBuilder setSoldiers(int index, SoldierInfo value) { return a(31, index, value); }
    public ExtraInfoBuilder addSoldiers(SoldierInfo value) { return a(31, value); }
    public ExtraInfoBuilder clearSoldiers() { return c(31); }
    public String getTip() { return g(32, ""); }
    public boolean hasTip() { return h(32); }
    public ExtraInfoBuilder setTip(String value) { return s(32, value); }
    public ExtraInfoBuilder clearTip() { return c(32); }
    public int getType() { return g(33, 0); }
    public boolean hasType() { return h(33); }
    public ExtraInfoBuilder setType(int value) { return s(33, value); }
    public ExtraInfoBuilder clearType() { return c(33); }
    /**
     * Highest number in use. The numbers 0 through 34 each appear in exactly one group, with no
     * gaps.
     */
    public long getSeq() { return g(34, 0L); }
    public boolean hasSeq() { return h(34); }
    public ExtraInfoBuilder setSeq(long value) { return s(34, value); }
    public ExtraInfoBuilder clearSeq() { return c(34); }
}
