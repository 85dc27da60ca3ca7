package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ExtraInfo: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class ExtraInfo extends CompactMessage {
    private static final ExtraInfo DEFAULT_INSTANCE = new ExtraInfo();

    private ExtraInfo() {
    }

    ExtraInfo(ExtraInfoBuilder builder) {
        super(builder);
    }

    public static ExtraInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ExtraInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Descriptor getDescriptor() { return BattleStateProto.internal_static_pb_ExtraInfo_descriptor; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ExtraInfo_fieldAccessorTable; }
    public static ExtraInfoBuilder newBuilder() { return new ExtraInfoBuilder(); }
    public static ExtraInfoBuilder newBuilder(ExtraInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public ExtraInfoBuilder newBuilderForType() { return newBuilder(); }
    public ExtraInfoBuilder toBuilder() { return newBuilder(this); }
    public static ExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static ExtraInfo parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public int getLevel() { return g(2, 0); }
    public boolean hasLevel() { return h(2); }
    public int getPeopleNum() { return g(3, 0); }
    public boolean hasPeopleNum() { return h(3); }
    public int getPeopleCapacity() { return g(4, 0); }
    public boolean hasPeopleCapacity() { return h(4); }
    public long getTerritoryId() { return g(5, 0L); }
    public boolean hasTerritoryId() { return h(5); }
    public BuildItem getTerritory() { return g(6, BuildItem.getDefaultInstance()); }
    public boolean hasTerritory() { return h(6); }
    public int getRanking() { return g(7, 0); }
    public boolean hasRanking() { return h(7); }
    public long getChieftainId() { return g(8, 0L); }
    public boolean hasChieftainId() { return h(8); }
    public String getChieftainName() { return g(9, ""); }
    public boolean hasChieftainName() { return h(9); }
    public String getIntro() { return g(10, ""); }
    public boolean hasIntro() { return h(10); }
    public String getPoster() { return g(11, ""); }
    public boolean hasPoster() { return h(11); }
    public int getReputation() { return g(12, 0); }
    public boolean hasReputation() { return h(12); }
    public List<AlTech> getAlTechsList() { return l(13); }
    public AlTech getAlTechs(int index) { return getAlTechsList().get(index); }
    public int getAlTechsCount() { return l(13).size(); }
    public BattleArray getAlBattleArray() { return g(14, BattleArray.BA_NONE); }
    public boolean hasAlBattleArray() { return h(14); }
    public Amount getCurCorps() { return g(15, Amount.getDefaultInstance()); }
    public boolean hasCurCorps() { return h(15); }
    public Amount getCorpsOnTraining() { return g(16, Amount.getDefaultInstance()); }
    public boolean hasCorpsOnTraining() { return h(16); }
    public List<ResourceEntry> getResAmountList() { return l(17); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(17).size(); }
    public int getMaxMembers() { return g(18, 0); }
    public boolean hasMaxMembers() { return h(18); }
    public List<ResourceEntry2> getConsumeRateList() { return l(19); }
    public ResourceEntry2 getConsumeRate(int index) { return getConsumeRateList().get(index); }
    public int getConsumeRateCount() { return l(19).size(); }
    public BattleArray getDefensiveBattleArray() { return g(20, BattleArray.BA_NONE); }
    public boolean hasDefensiveBattleArray() { return h(20); }
    public long getAutoBuyFoodRemainTime() { return g(21, 0L); }
    public boolean hasAutoBuyFoodRemainTime() { return h(21); }
    public boolean getIsEnabledSpendGoldAutoBuy() { return g(22, false); }
    public boolean hasIsEnabledSpendGoldAutoBuy() { return h(22); }
    public Amount getAmount() { return getCurCorps(); }
    public long getCityBonuses() { return getId(); }
    public int getCost() { return getLevel(); }
    public int getCount() { return getLevel(); }
    public long getDescription() { return getId(); }
    public long getEndTime() { return getAutoBuyFoodRemainTime(); }
    public long getExpireTime() { return getAutoBuyFoodRemainTime(); }
    public long getExtra() { return getId(); }
    public long getIcon() { return getId(); }
    public int getPosX() { return getLevel(); }
    public int getPosY() { return getLevel(); }
    public int getQuality() { return getLevel(); }
    public ResourceEntry getResources() { return ResourceEntry.getDefaultInstance(); } // no such field in the descriptor
    public SoldierInfo getSoldiers() { return SoldierInfo.getDefaultInstance(); } // no such field in the descriptor
    public long getTip() { return getId(); }
    public int getType() { return getLevel(); }
    public long getUnionId() { return getId(); }
    public BattleArray getCategory() { return getAlBattleArray(); }
    public boolean getEnabled() { return getIsEnabledSpendGoldAutoBuy(); }
    public ResourceEntry2 getResource(int index) { return getConsumeRate(index); }
    public int getResourceCount() { return getResAmountCount(); }
    public long getSeq() { return getId(); }
    public String getUnionName() { return getName(); }
}
