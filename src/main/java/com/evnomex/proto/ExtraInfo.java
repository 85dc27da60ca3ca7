/*
 * Holds thirty-five slots at indices 0 to 34. They mix long ids, int counts, Strings, a boolean,
 * BattleArray enums, Amount and BuildItem messages, and four repeated lists: alTechs, resAmount,
 * consumeRate and soldiers. Each scalar or message slot has a get/has pair with a fixed fallback
 * argument, and each list has list, element and count forms over one index. The getters at the end
 * forward to earlier slots under other names. Instances come from ExtraInfoBuilder through the
 * package-private constructor, from the shared default, or from parseFrom via a fresh builder's
 * mergeFrom and buildParsed.
 */
package com.evnomex.proto;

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
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ExtraInfo_fieldAccessorTable; }
    public static ExtraInfoBuilder newBuilder() { return new ExtraInfoBuilder(); }
    public static ExtraInfoBuilder newBuilder(ExtraInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public ExtraInfoBuilder newBuilderForType() { return newBuilder(); }
    public ExtraInfoBuilder toBuilder() { return newBuilder(this); }
    public static ExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ExtraInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * id at index 0 is also returned by getUnionId, and name at index 1 by getUnionName.
     */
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
    /**
     * territory is a BuildItem at index 6, separate from the long territoryId at index 5.
     */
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
    /**
     * alTechs at index 13 has list, element and count forms; getCityBonuses returns the same list.
     */
    public List<AlTech> getAlTechsList() { return l(13); }
    public AlTech getAlTechs(int index) { return getAlTechsList().get(index); }
    public int getAlTechsCount() { return l(13).size(); }
    /**
     * Both BattleArray slots, index 14 and index 20, pass BattleArray.BA_NONE as the fallback;
     * getCategory aliases only the one at index 14.
     */
    public BattleArray getAlBattleArray() { return g(14, BattleArray.BA_NONE); }
    public boolean hasAlBattleArray() { return h(14); }
    /**
     * curCorps at 15, corpsOnTraining at 16 and amount at 23 all pass Amount.getDefaultInstance()
     * as the fallback argument.
     */
    public Amount getCurCorps() { return g(15, Amount.getDefaultInstance()); }
    public boolean hasCurCorps() { return h(15); }
    public Amount getCorpsOnTraining() { return g(16, Amount.getDefaultInstance()); }
    public boolean hasCorpsOnTraining() { return h(16); }
    public List<ResourceEntry> getResAmountList() { return l(17); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(17).size(); }
    public int getMaxMembers() { return g(18, 0); }
    public boolean hasMaxMembers() { return h(18); }
    /**
     * consumeRate holds ResourceEntry2 elements, unlike resAmount at index 17, which holds
     * ResourceEntry.
     */
    public List<ResourceEntry2> getConsumeRateList() { return l(19); }
    public ResourceEntry2 getConsumeRate(int index) { return getConsumeRateList().get(index); }
    public int getConsumeRateCount() { return l(19).size(); }
    public BattleArray getDefensiveBattleArray() { return g(20, BattleArray.BA_NONE); }
    public boolean hasDefensiveBattleArray() { return h(20); }
    /**
     * autoBuyFoodRemainTime is a long at index 21, and it is what both getEndTime and
     * getExpireTime return.
     */
    public long getAutoBuyFoodRemainTime() { return g(21, 0L); }
    public boolean hasAutoBuyFoodRemainTime() { return h(21); }
    /**
     * A boolean slot with false as the fallback; getEnabled returns the same value.
     */
    public boolean getIsEnabledSpendGoldAutoBuy() { return g(22, false); }
    public boolean hasIsEnabledSpendGoldAutoBuy() { return h(22); }
    public Amount getAmount() { return g(23, Amount.getDefaultInstance()); }
    public boolean hasAmount() { return h(23); }
    public int getCost() { return g(24, 0); }
    public boolean hasCost() { return h(24); }
    public int getCount() { return g(25, 0); }
    public boolean hasCount() { return h(25); }
    public String getDescription() { return g(26, ""); }
    public boolean hasDescription() { return h(26); }
    public String getExtra() { return g(27, ""); }
    public boolean hasExtra() { return h(27); }
    public String getIcon() { return g(28, ""); }
    public boolean hasIcon() { return h(28); }
    public int getPosX() { return g(29, 0); }
    public boolean hasPosX() { return h(29); }
    public int getQuality() { return g(30, 0); }
    public boolean hasQuality() { return h(30); }
    /**
     * soldiers at index 31 is the last list; getSoldiers() with no argument returns this same
     * list.
     */
    public List<SoldierInfo> getSoldiersList() { return l(31); }
    public SoldierInfo getSoldiers(int index) { return getSoldiersList().get(index); }
    public int getSoldiersCount() { return l(31).size(); }
    public String getTip() { return g(32, ""); }
    public boolean hasTip() { return h(32); }
    public int getType() { return g(33, 0); }
    public boolean hasType() { return h(33); }
    /**
     * seq at index 34 is the highest index any accessor here uses.
     */
    public long getSeq() { return g(34, 0L); }
    public boolean hasSeq() { return h(34); }
    /**
     * Aliases run from here to the end, and each is a single call to an earlier getter. Changing
     * the slot behind an earlier getter therefore changes its alias too.
     */
    public java.util.List<AlTech> getCityBonuses() { return getAlTechsList(); }
    public long getEndTime() { return getAutoBuyFoodRemainTime(); }
    public long getExpireTime() { return getAutoBuyFoodRemainTime(); }
    public java.util.List<ResourceEntry> getResources() { return getResAmountList(); }
    public java.util.List<SoldierInfo> getSoldiers() { return getSoldiersList(); }
    public long getUnionId() { return getId(); }
    public BattleArray getCategory() { return getAlBattleArray(); }
    public boolean getEnabled() { return getIsEnabledSpendGoldAutoBuy(); }
    /**
     * getResource with an index reads consumeRate, while getResources without one returns
     * resAmount. The near-identical names reach different lists of different element types.
     */
    public ResourceEntry2 getResource(int index) { return getConsumeRate(index); }
    public int getResourceCount() { return getConsumeRateCount(); }
    public String getUnionName() { return getName(); }
}
