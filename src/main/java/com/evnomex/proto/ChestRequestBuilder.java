/*
 * Assembles a Goods message from thirty-one fields at indices 0 to 30. Each single-value field has
 * get, has, set and clear methods that pass its index to the inherited g, h, s and c. Index 4 is a
 * list handled through l and a, and buildPartial passes the builder to the Goods constructor. The
 * setters after index 30 are aliases: most forward to one indexed setter, some convert the
 * argument on the way, and three accept a value and return this without touching any field.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of Goods (see CompactBuilder). */
public final class ChestRequestBuilder extends CompactBuilder<Goods, ChestRequestBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsFieldAccessorTable; }
    public Goods getDefaultInstanceForType() { return Goods.getDefaultInstance(); }
    public Goods buildPartial() { return new Goods(this); }

    /**
     * Every accessor of one field passes the same index, and the getter's second argument has the
     * field's Java type: 0L for long ids, 0 for int counts, false for flags, getDefaultInstance()
     * for nested messages and a named constant for enums. Adding a field means picking an unused
     * index and using it in all four methods.
     */
    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public ChestRequestBuilder setId(long value) { return s(0, value); }
    public ChestRequestBuilder clearId() { return c(0); }
    public ItemCategory getType() { return g(1, ItemCategory.TM_OTHER); }
    public boolean hasType() { return h(1); }
    public ChestRequestBuilder setType(ItemCategory value) { return s(1, value); }
    public ChestRequestBuilder clearType() { return c(1); }
    /**
     * The nested message fields at indices 2, 3, 5 and 30 take built messages; the
     * EquipInfoBuilder aliases further down are the only setters here that accept a builder.
     */
    public TreasureInfo getTreasure() { return g(2, TreasureInfo.getDefaultInstance()); }
    public boolean hasTreasure() { return h(2); }
    public ChestRequestBuilder setTreasure(TreasureInfo value) { return s(2, value); }
    public ChestRequestBuilder clearTreasure() { return c(2); }
    public EquipInfo getEquips() { return g(3, EquipInfo.getDefaultInstance()); }
    public boolean hasEquips() { return h(3); }
    public ChestRequestBuilder setEquips(EquipInfo value) { return s(3, value); }
    public ChestRequestBuilder clearEquips() { return c(3); }
    /**
     * Index 4 holds a list rather than a single value, so it has no has method. getRes and
     * getResCount read the list that l(4) returns, and getRes(i) throws IndexOutOfBoundsException
     * unless 0 <= i < getResCount(); for example, i = 2 fails on a two-entry list.
     */
    public List<ResourceEntry> getResList() { return l(4); }
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(4).size(); }
    /**
     * setRes passes an explicit position to the three-argument a, while addRes uses the
     * two-argument form; clearRes goes through c like the single-value fields.
     */
    public ChestRequestBuilder setRes(int index, ResourceEntry value) { return a(4, index, value); }
    public ChestRequestBuilder addRes(ResourceEntry value) { return a(4, value); }
    public ChestRequestBuilder clearRes() { return c(4); }
    public TreasureItem getChest() { return g(5, TreasureItem.getDefaultInstance()); }
    public boolean hasChest() { return h(5); }
    public ChestRequestBuilder setChest(TreasureItem value) { return s(5, value); }
    public ChestRequestBuilder clearChest() { return c(5); }
    public boolean getIsNew() { return g(6, false); }
    public boolean hasIsNew() { return h(6); }
    public ChestRequestBuilder setIsNew(boolean value) { return s(6, value); }
    public ChestRequestBuilder clearIsNew() { return c(6); }
    public boolean getIsHot() { return g(7, false); }
    public boolean hasIsHot() { return h(7); }
    public ChestRequestBuilder setIsHot(boolean value) { return s(7, value); }
    public ChestRequestBuilder clearIsHot() { return c(7); }
    public String getIconUrl() { return g(8, ""); }
    public boolean hasIconUrl() { return h(8); }
    public ChestRequestBuilder setIconUrl(String value) { return s(8, value); }
    public ChestRequestBuilder clearIconUrl() { return c(8); }
    public long getTimeOnShelves() { return g(9, 0L); }
    public boolean hasTimeOnShelves() { return h(9); }
    public ChestRequestBuilder setTimeOnShelves(long value) { return s(9, value); }
    public ChestRequestBuilder clearTimeOnShelves() { return c(9); }
    public long getTimeOffShelves() { return g(10, 0L); }
    public boolean hasTimeOffShelves() { return h(10); }
    public ChestRequestBuilder setTimeOffShelves(long value) { return s(10, value); }
    public ChestRequestBuilder clearTimeOffShelves() { return c(10); }
    public int getUnits() { return g(11, 0); }
    public boolean hasUnits() { return h(11); }
    public ChestRequestBuilder setUnits(int value) { return s(11, value); }
    public ChestRequestBuilder clearUnits() { return c(11); }
    public int getBuyPrice() { return g(12, 0); }
    public boolean hasBuyPrice() { return h(12); }
    public ChestRequestBuilder setBuyPrice(int value) { return s(12, value); }
    public ChestRequestBuilder clearBuyPrice() { return c(12); }
    public int getSellPrice() { return g(13, 0); }
    public boolean hasSellPrice() { return h(13); }
    public ChestRequestBuilder setSellPrice(int value) { return s(13, value); }
    public ChestRequestBuilder clearSellPrice() { return c(13); }
    public int getDiscount() { return g(14, 0); }
    public boolean hasDiscount() { return h(14); }
    public ChestRequestBuilder setDiscount(int value) { return s(14, value); }
    public ChestRequestBuilder clearDiscount() { return c(14); }
    public int getTotalWorth() { return g(15, 0); }
    public boolean hasTotalWorth() { return h(15); }
    public ChestRequestBuilder setTotalWorth(int value) { return s(15, value); }
    public ChestRequestBuilder clearTotalWorth() { return c(15); }
    public int getSalesVolume() { return g(16, 0); }
    public boolean hasSalesVolume() { return h(16); }
    public ChestRequestBuilder setSalesVolume(int value) { return s(16, value); }
    public ChestRequestBuilder clearSalesVolume() { return c(16); }
    public long getMerchantId() { return g(17, 0L); }
    public boolean hasMerchantId() { return h(17); }
    public ChestRequestBuilder setMerchantId(long value) { return s(17, value); }
    public ChestRequestBuilder clearMerchantId() { return c(17); }
    public String getDesc() { return g(18, ""); }
    public boolean hasDesc() { return h(18); }
    public ChestRequestBuilder setDesc(String value) { return s(18, value); }
    public ChestRequestBuilder clearDesc() { return c(18); }
    public int getTradeTax() { return g(19, 0); }
    public boolean hasTradeTax() { return h(19); }
    public ChestRequestBuilder setTradeTax(int value) { return s(19, value); }
    public ChestRequestBuilder clearTradeTax() { return c(19); }
    public String getMerchantName() { return g(20, ""); }
    public boolean hasMerchantName() { return h(20); }
    public ChestRequestBuilder setMerchantName(String value) { return s(20, value); }
    public ChestRequestBuilder clearMerchantName() { return c(20); }
    public CurrencyType getCurrency() { return g(21, CurrencyType.PC_COPPER); }
    public boolean hasCurrency() { return h(21); }
    public ChestRequestBuilder setCurrency(CurrencyType value) { return s(21, value); }
    public ChestRequestBuilder clearCurrency() { return c(21); }
    public SaleStatus getStatus() { return g(22, SaleStatus.IN_SALE); }
    public boolean hasStatus() { return h(22); }
    public ChestRequestBuilder setStatus(SaleStatus value) { return s(22, value); }
    public ChestRequestBuilder clearStatus() { return c(22); }
    public int getCfgNo() { return g(23, 0); }
    public boolean hasCfgNo() { return h(23); }
    public ChestRequestBuilder setCfgNo(int value) { return s(23, value); }
    public ChestRequestBuilder clearCfgNo() { return c(23); }
    public long getCityId() { return g(24, 0L); }
    public boolean hasCityId() { return h(24); }
    public ChestRequestBuilder setCityId(long value) { return s(24, value); }
    public ChestRequestBuilder clearCityId() { return c(24); }
    public int getIndex() { return g(25, 0); }
    public boolean hasIndex() { return h(25); }
    public ChestRequestBuilder setIndex(int value) { return s(25, value); }
    public ChestRequestBuilder clearIndex() { return c(25); }
    public long getConsignId() { return g(26, 0L); }
    public boolean hasConsignId() { return h(26); }
    public ChestRequestBuilder setConsignId(long value) { return s(26, value); }
    public ChestRequestBuilder clearConsignId() { return c(26); }
    public int getMaxQuantum() { return g(27, 0); }
    public boolean hasMaxQuantum() { return h(27); }
    public ChestRequestBuilder setMaxQuantum(int value) { return s(27, value); }
    public ChestRequestBuilder clearMaxQuantum() { return c(27); }
    public int getCurQuantum() { return g(28, 0); }
    public boolean hasCurQuantum() { return h(28); }
    public ChestRequestBuilder setCurQuantum(int value) { return s(28, value); }
    public ChestRequestBuilder clearCurQuantum() { return c(28); }
    public int getDiscount2() { return g(29, 0); }
    public boolean hasDiscount2() { return h(29); }
    public ChestRequestBuilder setDiscount2(int value) { return s(29, value); }
    public ChestRequestBuilder clearDiscount2() { return c(29); }
    public ItemInfo getItem() { return g(30, ItemInfo.getDefaultInstance()); }
    public boolean hasItem() { return h(30); }
    public ChestRequestBuilder setItem(ItemInfo value) { return s(30, value); }
    public ChestRequestBuilder clearItem() { return c(30); }
    /**
     * setCategory and setItemCategory both forward to setType, so either one writes index 1;
     * setCount lands on setUnits (index 11) and setGoodsId on setId (index 0).
     */
    public ChestRequestBuilder setCategory(ItemCategory value) { return setType(value); }
    public ChestRequestBuilder setCount(int value) { return setUnits(value); }
    public ChestRequestBuilder setGoodsId(long value) { return setId(value); }
    /**
     * Returning this lets a chain continue past the call, e.g. setGoodsState(5).setId(9) still
     * sets index 0 to 9.
     */
    public ChestRequestBuilder setGoodsState(long value) { return this; } // no such field in Goods: not sent
    /**
     * The cast keeps only the low 32 bits of value, so 42L becomes 42, but 4294967338L (2^32 + 42)
     * also becomes 42, and 2147483648L becomes -2147483648. The result then goes to index 23
     * through setCfgNo.
     */
    public ChestRequestBuilder setCfgId(long value) { return setCfgNo((int) value); }
    public ChestRequestBuilder setCurrencyType(CurrencyType value) { return setCurrency(value); }
    /**
     * Calls value.build() when the alias runs and stores the built EquipInfo at index 3; a null
     * value throws NullPointerException at that call, before s runs. setEquipment below does the
     * same.
     */
    public ChestRequestBuilder setEquip(EquipInfoBuilder value) { return setEquips(value.build()); }
    public ChestRequestBuilder setFlag(long value) { return this; } // no such field in Goods: not sent
    public ChestRequestBuilder setItemCategory(ItemCategory value) { return setType(value); }
    /**
     * Forwards to setCityId, so it writes index 24.
     */
    public ChestRequestBuilder setSeed(long value) { return setCityId(value); }
    /**
     * setCommodityNo, setItemId and setCfgId all end at setCfgNo, so whichever one is called
     * writes the same index 23.
     */
    public ChestRequestBuilder setCommodityNo(int value) { return setCfgNo(value); }
    public ChestRequestBuilder setEquipment(EquipInfoBuilder value) { return setEquips(value.build()); }
    public ChestRequestBuilder setItemId(int value) { return setCfgNo(value); }
    public ChestRequestBuilder setLevel(long value) { return this; } // no such field in Goods: not sent
    /**
     * setPlayerId writes the merchant id at index 17, and setPrice writes the buy price at index
     * 12; neither touches the sell price at index 13.
     */
    public ChestRequestBuilder setPlayerId(long value) { return setMerchantId(value); }
    public ChestRequestBuilder setPrice(int value) { return setBuyPrice(value); }
}
