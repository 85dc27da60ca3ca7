package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ExtraInfo (see CompactBuilder). */
public final class ExtraInfoBuilder extends CompactBuilder<ExtraInfo, ExtraInfoBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ExtraInfo_fieldAccessorTable; }
    public ExtraInfo getDefaultInstanceForType() { return ExtraInfo.getDefaultInstance(); }
    public ExtraInfo buildPartial() { return new ExtraInfo(this); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public ExtraInfoBuilder setId(long value) { return s(0, value); }
    public ExtraInfoBuilder clearId() { return c(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public ExtraInfoBuilder setName(String value) { return s(1, value); }
    public ExtraInfoBuilder clearName() { return c(1); }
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
    public BuildItem getTerritory() { return g(6, BuildItem.getDefaultInstance()); }
    public boolean hasTerritory() { return h(6); }
    public ExtraInfoBuilder setTerritory(BuildItem value) { return s(6, value); }
    public ExtraInfoBuilder clearTerritory() { return c(6); }
    public ExtraInfoBuilder setTerritory(BuildItemBuilder value) { return s(6, value.build()); }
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
    public List<AlTech> getAlTechsList() { return l(13); }
    public AlTech getAlTechs(int index) { return getAlTechsList().get(index); }
    public int getAlTechsCount() { return l(13).size(); }
    public ExtraInfoBuilder setAlTechs(int index, AlTech value) { return a(13, index, value); }
    public ExtraInfoBuilder addAlTechs(AlTech value) { return a(13, value); }
    public ExtraInfoBuilder clearAlTechs() { return c(13); }
    public ExtraInfoBuilder addAlTechs(AlTechBuilder value) { return a(13, value.build()); }
    public BattleArray getAlBattleArray() { return g(14, BattleArray.BA_NONE); }
    public boolean hasAlBattleArray() { return h(14); }
    public ExtraInfoBuilder setAlBattleArray(BattleArray value) { return s(14, value); }
    public ExtraInfoBuilder clearAlBattleArray() { return c(14); }
    public Amount getCurCorps() { return g(15, Amount.getDefaultInstance()); }
    public boolean hasCurCorps() { return h(15); }
    public ExtraInfoBuilder setCurCorps(Amount value) { return s(15, value); }
    public ExtraInfoBuilder clearCurCorps() { return c(15); }
    public ExtraInfoBuilder setCurCorps(ForceInfoBuilder value) { return s(15, value.build()); }
    public Amount getCorpsOnTraining() { return g(16, Amount.getDefaultInstance()); }
    public boolean hasCorpsOnTraining() { return h(16); }
    public ExtraInfoBuilder setCorpsOnTraining(Amount value) { return s(16, value); }
    public ExtraInfoBuilder clearCorpsOnTraining() { return c(16); }
    public ExtraInfoBuilder setCorpsOnTraining(ForceInfoBuilder value) { return s(16, value.build()); }
    public List<ResourceEntry> getResAmountList() { return l(17); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(17).size(); }
    public ExtraInfoBuilder setResAmount(int index, ResourceEntry value) { return a(17, index, value); }
    public ExtraInfoBuilder addResAmount(ResourceEntry value) { return a(17, value); }
    public ExtraInfoBuilder clearResAmount() { return c(17); }
    public ExtraInfoBuilder addResAmount(ResourceItemBuilder value) { return a(17, value.build()); }
    public int getMaxMembers() { return g(18, 0); }
    public boolean hasMaxMembers() { return h(18); }
    public ExtraInfoBuilder setMaxMembers(int value) { return s(18, value); }
    public ExtraInfoBuilder clearMaxMembers() { return c(18); }
    public List<ResourceEntry2> getConsumeRateList() { return l(19); }
    public ResourceEntry2 getConsumeRate(int index) { return getConsumeRateList().get(index); }
    public int getConsumeRateCount() { return l(19).size(); }
    public ExtraInfoBuilder setConsumeRate(int index, ResourceEntry2 value) { return a(19, index, value); }
    public ExtraInfoBuilder addConsumeRate(ResourceEntry2 value) { return a(19, value); }
    public ExtraInfoBuilder clearConsumeRate() { return c(19); }
    public ExtraInfoBuilder addConsumeRate(ResourceEntry2.Builder value) { return a(19, value.build()); }
    public BattleArray getDefensiveBattleArray() { return g(20, BattleArray.BA_NONE); }
    public boolean hasDefensiveBattleArray() { return h(20); }
    public ExtraInfoBuilder setDefensiveBattleArray(BattleArray value) { return s(20, value); }
    public ExtraInfoBuilder clearDefensiveBattleArray() { return c(20); }
    public long getAutoBuyFoodRemainTime() { return g(21, 0L); }
    public boolean hasAutoBuyFoodRemainTime() { return h(21); }
    public ExtraInfoBuilder setAutoBuyFoodRemainTime(long value) { return s(21, value); }
    public ExtraInfoBuilder clearAutoBuyFoodRemainTime() { return c(21); }
    public boolean getIsEnabledSpendGoldAutoBuy() { return g(22, false); }
    public boolean hasIsEnabledSpendGoldAutoBuy() { return h(22); }
    public ExtraInfoBuilder setIsEnabledSpendGoldAutoBuy(boolean value) { return s(22, value); }
    public ExtraInfoBuilder clearIsEnabledSpendGoldAutoBuy() { return c(22); }
}
