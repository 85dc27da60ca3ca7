/*
 * Carries a city record with eighteen fields at indices 0 to 17. Five of them (3, 4, 5, 6 and 13)
 * are lists, and the rest are single values with has methods. The message offers only getters; its
 * nested Builder adds set and clear for single values, plus set-at-position and add for lists, and
 * buildPartial passes the builder to the package-private constructor. Parsing and toBuilder both
 * go through a fresh Builder. The many getters at the end are aliases that read one indexed field
 * under another name, and several of them share a field.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message CityInfo: a compact message (see CompactMessage) over the descriptor of CityInfo in ProtoPlayer. */
public final class CityInfo extends CompactMessage {
    /**
     * Shared empty instance from the private constructor; both default-instance methods and
     * Builder.getDefaultInstanceForType return it.
     */
    private static final CityInfo DEFAULT_INSTANCE = new CityInfo();

    private CityInfo() {
    }

    /**
     * Only Builder.buildPartial in this file calls this package-private constructor.
     */
    CityInfo(CityInfo.Builder builder) {
        super(builder);
    }

    public static CityInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CityInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.forcesTrainingFieldAccessorTable; }
    public static CityInfo.Builder newBuilder() { return new CityInfo.Builder(); }
    public static CityInfo.Builder newBuilder(CityInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public CityInfo.Builder newBuilderForType() { return newBuilder(); }
    public CityInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * Each parse creates its own Builder, merges the bytes or stream and finishes with
     * buildParsed.
     */
    public static CityInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CityInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getPlayerId() { return g(0, 0L); }
    public boolean hasPlayerId() { return h(0); }
    public long getLeaderId() { return g(1, 0L); }
    public boolean hasLeaderId() { return h(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    /**
     * List fields have no has method. The indexed getter uses List.get, so getResAmount(i) throws
     * IndexOutOfBoundsException unless 0 <= i < getResAmountCount(), which means any i fails on an
     * empty list. The same holds for indices 4, 5, 6 and 13.
     */
    public List<ResourceEntry> getResAmountList() { return l(3); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(3).size(); }
    /**
     * Indices 3 and 4 hold ResourceEntry lists while 5 and 13 hold ResourceEntry2 lists, so an
     * element cannot be moved from one pair to the other without converting it.
     */
    public List<ResourceEntry> getResCapacityList() { return l(4); }
    public ResourceEntry getResCapacity(int index) { return getResCapacityList().get(index); }
    public int getResCapacityCount() { return l(4).size(); }
    public List<ResourceEntry2> getResProductList() { return l(5); }
    public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
    public int getResProductCount() { return l(5).size(); }
    public List<BuildInfo> getBuildingsList() { return l(6); }
    public BuildInfo getBuildings(int index) { return getBuildingsList().get(index); }
    public int getBuildingsCount() { return l(6).size(); }
    /**
     * Single-value getters pass a second argument of the field's type: 0 or 0L for numbers, false
     * for the flag at 17, getDefaultInstance() for nested messages, and a named enum constant such
     * as PlayerState.PEACEFUL or BattleArray.BA_NONE.
     */
    public int getLoyalty() { return g(7, 0); }
    public boolean hasLoyalty() { return h(7); }
    public BuildItem getPos() { return g(8, BuildItem.getDefaultInstance()); }
    public boolean hasPos() { return h(8); }
    public PlayerState getState() { return g(9, PlayerState.PEACEFUL); }
    public boolean hasState() { return h(9); }
    public long getId() { return g(10, 0L); }
    public boolean hasId() { return h(10); }
    public TerrainType getType() { return g(11, TerrainType.NIHIL); }
    public boolean hasType() { return h(11); }
    public int getCityNum() { return g(12, 0); }
    public boolean hasCityNum() { return h(12); }
    public List<ResourceEntry2> getConsumeRateList() { return l(13); }
    public ResourceEntry2 getConsumeRate(int index) { return getConsumeRateList().get(index); }
    public int getConsumeRateCount() { return l(13).size(); }
    public Amount getCorps() { return g(14, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(14); }
    public BattleArray getDefensiveBattleArray() { return g(15, BattleArray.BA_NONE); }
    public boolean hasDefensiveBattleArray() { return h(15); }
    public long getAutoBuyFoodRemainTime() { return g(16, 0L); }
    public boolean hasAutoBuyFoodRemainTime() { return h(16); }
    public boolean getIsEnabledSpendGoldAutoBuy() { return g(17, false); }
    public boolean hasIsEnabledSpendGoldAutoBuy() { return h(17); }
    /**
     * getProtectionTime and getTimestamp both read index 16, so they return the same long as
     * getAutoBuyFoodRemainTime.
     */
    public long getProtectionTime() { return getAutoBuyFoodRemainTime(); }
    /**
     * getBuilding and getBuildingCount are singular names for getBuildings and getBuildingsCount
     * over the list at index 6.
     */
    public BuildInfo getBuilding(int index) { return getBuildings(index); }
    /**
     * getCityId and getSeed both return the id at index 10, while getPlayerId reads index 0.
     */
    public long getCityId() { return getId(); }
    /**
     * getLevel returns the int at index 7, the same value as getLoyalty.
     */
    public int getLevel() { return getLoyalty(); }
    /**
     * getStatus and getCategory both return the PlayerState at index 9.
     */
    public PlayerState getStatus() { return getState(); }
    public long getTimestamp() { return getAutoBuyFoodRemainTime(); }
    public int getBuildingCount() { return getBuildingsCount(); }
    /**
     * getCapacity and getCapacityCount read the ResourceEntry2 list at index 5, while getIncome
     * and getIncomeCount read the ResourceEntry list at index 4. The two pairs index different
     * lists, so getCapacity(i) and getIncome(i) can be valid for different ranges of i.
     */
    public ResourceEntry2 getCapacity(int index) { return getResProduct(index); }
    public int getCapacityCount() { return getResProductCount(); }
    public ResourceEntry getIncome(int index) { return getResCapacity(index); }
    public int getIncomeCount() { return getResCapacityCount(); }
    /**
     * getPosition and getLocation both return the BuildItem at index 8.
     */
    public BuildItem getPosition() { return getPos(); }
    public long getSeed() { return getId(); }
    /**
     * getActive returns the flag at index 17, and getBuildQueue returns the Amount at index 14.
     */
    public boolean getActive() { return getIsEnabledSpendGoldAutoBuy(); }
    public Amount getBuildQueue() { return getCorps(); }
    public PlayerState getCategory() { return getState(); }
    public BuildItem getLocation() { return getPos(); }
    /**
     * getProduction and getProductionCount cover the ResourceEntry2 list at index 13, while
     * getResource, getStock and getArray all index the ResourceEntry list at index 3. getArray has
     * no matching count method, so getResAmountCount gives its bound.
     */
    public ResourceEntry2 getProduction(int index) { return getConsumeRate(index); }
    public int getProductionCount() { return getConsumeRateCount(); }
    public ResourceEntry getResource(int index) { return getResAmount(index); }
    public int getResourceCount() { return getResAmountCount(); }
    public ResourceEntry getStock(int index) { return getResAmount(index); }
    public int getStockCount() { return getResAmountCount(); }
    public ResourceEntry getArray(int index) { return getResAmount(index); }
    public long getAttackAdd() { return getPlayerId(); }
    public long getSpeedAdd() { return getPlayerId(); }
    public long getDefenseAdd() { return getPlayerId(); }
    public long getLuckAdd() { return getPlayerId(); }

    /**
     * Mutable counterpart of CityInfo: list fields get setX(index, value) and addX, single values
     * get setX and clearX, and every setter returns this Builder for chaining. Each field uses the
     * same number as in the outer class.
     */
    public static final class Builder extends CompactBuilder<CityInfo, Builder> {
        /**
         * Returns the same ProtoPlayer table as the outer class's internalGetFieldAccessorTable.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.forcesTrainingFieldAccessorTable; }
        public CityInfo getDefaultInstanceForType() { return CityInfo.getDefaultInstance(); }
        public CityInfo buildPartial() { return new CityInfo(this); }

        public long getPlayerId() { return g(0, 0L); }
        public boolean hasPlayerId() { return h(0); }
        public Builder setPlayerId(long value) { return s(0, value); }
        public Builder clearPlayerId() { return c(0); }
        public long getLeaderId() { return g(1, 0L); }
        public boolean hasLeaderId() { return h(1); }
        public Builder setLeaderId(long value) { return s(1, value); }
        public Builder clearLeaderId() { return c(1); }
        public String getName() { return g(2, ""); }
        public boolean hasName() { return h(2); }
        public Builder setName(String value) { return s(2, value); }
        public Builder clearName() { return c(2); }
        public List<ResourceEntry> getResAmountList() { return l(3); }
        public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
        public int getResAmountCount() { return l(3).size(); }
        /**
         * setResAmount passes a position to the three-argument a, and addResAmount uses the
         * two-argument form. The same set, add and clear trio repeats below for indices 4, 5, 6
         * and 13.
         */
        public Builder setResAmount(int index, ResourceEntry value) { return a(3, index, value); }
        public Builder addResAmount(ResourceEntry value) { return a(3, value); }
        public Builder clearResAmount() { return c(3); }
        public List<ResourceEntry> getResCapacityList() { return l(4); }
        public ResourceEntry getResCapacity(int index) { return getResCapacityList().get(index); }
        public int getResCapacityCount() { return l(4).size(); }
        public Builder setResCapacity(int index, ResourceEntry value) { return a(4, index, value); }
        public Builder addResCapacity(ResourceEntry value) { return a(4, value); }
        public Builder clearResCapacity() { return c(4); }
        public List<ResourceEntry2> getResProductList() { return l(5); }
        public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
        public int getResProductCount() { return l(5).size(); }
        public Builder setResProduct(int index, ResourceEntry2 value) { return a(5, index, value); }
        public Builder addResProduct(ResourceEntry2 value) { return a(5, value); }
        public Builder clearResProduct() { return c(5); }
        public List<BuildInfo> getBuildingsList() { return l(6); }
        public BuildInfo getBuildings(int index) { return getBuildingsList().get(index); }
        public int getBuildingsCount() { return l(6).size(); }
        public Builder setBuildings(int index, BuildInfo value) { return a(6, index, value); }
        public Builder addBuildings(BuildInfo value) { return a(6, value); }
        public Builder clearBuildings() { return c(6); }
        public int getLoyalty() { return g(7, 0); }
        public boolean hasLoyalty() { return h(7); }
        public Builder setLoyalty(int value) { return s(7, value); }
        public Builder clearLoyalty() { return c(7); }
        public BuildItem getPos() { return g(8, BuildItem.getDefaultInstance()); }
        public boolean hasPos() { return h(8); }
        public Builder setPos(BuildItem value) { return s(8, value); }
        public Builder clearPos() { return c(8); }
        public PlayerState getState() { return g(9, PlayerState.PEACEFUL); }
        public boolean hasState() { return h(9); }
        public Builder setState(PlayerState value) { return s(9, value); }
        public Builder clearState() { return c(9); }
        public long getId() { return g(10, 0L); }
        public boolean hasId() { return h(10); }
        public Builder setId(long value) { return s(10, value); }
        public Builder clearId() { return c(10); }
        public TerrainType getType() { return g(11, TerrainType.NIHIL); }
        public boolean hasType() { return h(11); }
        public Builder setType(TerrainType value) { return s(11, value); }
        public Builder clearType() { return c(11); }
        public int getCityNum() { return g(12, 0); }
        public boolean hasCityNum() { return h(12); }
        public Builder setCityNum(int value) { return s(12, value); }
        public Builder clearCityNum() { return c(12); }
        public List<ResourceEntry2> getConsumeRateList() { return l(13); }
        public ResourceEntry2 getConsumeRate(int index) { return getConsumeRateList().get(index); }
        public int getConsumeRateCount() { return l(13).size(); }
        public Builder setConsumeRate(int index, ResourceEntry2 value) { return a(13, index, value); }
        public Builder addConsumeRate(ResourceEntry2 value) { return a(13, value); }
        public Builder clearConsumeRate() { return c(13); }
        public Amount getCorps() { return g(14, Amount.getDefaultInstance()); }
        public boolean hasCorps() { return h(14); }
        public Builder setCorps(Amount value) { return s(14, value); }
        public Builder clearCorps() { return c(14); }
        public BattleArray getDefensiveBattleArray() { return g(15, BattleArray.BA_NONE); }
        public boolean hasDefensiveBattleArray() { return h(15); }
        public Builder setDefensiveBattleArray(BattleArray value) { return s(15, value); }
        public Builder clearDefensiveBattleArray() { return c(15); }
        public long getAutoBuyFoodRemainTime() { return g(16, 0L); }
        public boolean hasAutoBuyFoodRemainTime() { return h(16); }
        public Builder setAutoBuyFoodRemainTime(long value) { return s(16, value); }
        public Builder clearAutoBuyFoodRemainTime() { return c(16); }
        /**
         * Index 17 is the last field; getActive in the outer class reads it under another name.
         */
        public boolean getIsEnabledSpendGoldAutoBuy() { return g(17, false); }
        public boolean hasIsEnabledSpendGoldAutoBuy() { return h(17); }
        public Builder setIsEnabledSpendGoldAutoBuy(boolean value) { return s(17, value); }
        public Builder clearIsEnabledSpendGoldAutoBuy() { return c(17); }
    }
}
