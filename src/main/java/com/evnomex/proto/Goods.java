/*
 * Describes one goods entry with 31 slots, indices 0 to 30. They hold ids, category, currency and
 * status enums, nested treasure, equipment, chest and item messages, a repeated resource list,
 * flags, shelf times, prices, discounts, quantities, seller data and a description. Its builder
 * type is ChestRequestBuilder, which the package-private constructor, newBuilder,
 * newBuilderForType and toBuilder all use. Enum and message getters pass a fixed fallback with the
 * index: ItemCategory.TM_OTHER, CurrencyType.PC_COPPER, SaleStatus.IN_SALE, or a default instance.
 * The accessors after getItem are aliases over these slots.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message Goods: a compact message (see CompactMessage) over the descriptor of Commodity in ProtoPlayer. */
public final class Goods extends CompactMessage {
    /**
     * Returned by both getDefaultInstance and getDefaultInstanceForType. It is created with the
     * private constructor rather than through ChestRequestBuilder.
     */
    private static final Goods DEFAULT_INSTANCE = new Goods();

    private Goods() {
    }

    Goods(ChestRequestBuilder builder) {
        super(builder);
    }

    public static Goods getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Goods getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsFieldAccessorTable; }
    public static ChestRequestBuilder newBuilder() { return new ChestRequestBuilder(); }
    public static ChestRequestBuilder newBuilder(Goods prototype) { return newBuilder().mergeFrom(prototype); }
    public ChestRequestBuilder newBuilderForType() { return newBuilder(); }
    public ChestRequestBuilder toBuilder() { return newBuilder(this); }
    public static Goods parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Goods parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public ItemCategory getType() { return g(1, ItemCategory.TM_OTHER); }
    public boolean hasType() { return h(1); }
    public TreasureInfo getTreasure() { return g(2, TreasureInfo.getDefaultInstance()); }
    public boolean hasTreasure() { return h(2); }
    public EquipInfo getEquips() { return g(3, EquipInfo.getDefaultInstance()); }
    public boolean hasEquips() { return h(3); }
    public List<ResourceEntry> getResList() { return l(4); }
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(4).size(); }
    public TreasureItem getChest() { return g(5, TreasureItem.getDefaultInstance()); }
    public boolean hasChest() { return h(5); }
    public boolean getIsNew() { return g(6, false); }
    public boolean hasIsNew() { return h(6); }
    public boolean getIsHot() { return g(7, false); }
    public boolean hasIsHot() { return h(7); }
    public String getIconUrl() { return g(8, ""); }
    public boolean hasIconUrl() { return h(8); }
    public long getTimeOnShelves() { return g(9, 0L); }
    public boolean hasTimeOnShelves() { return h(9); }
    public long getTimeOffShelves() { return g(10, 0L); }
    public boolean hasTimeOffShelves() { return h(10); }
    public int getUnits() { return g(11, 0); }
    public boolean hasUnits() { return h(11); }
    public int getBuyPrice() { return g(12, 0); }
    public boolean hasBuyPrice() { return h(12); }
    public int getSellPrice() { return g(13, 0); }
    public boolean hasSellPrice() { return h(13); }
    public int getDiscount() { return g(14, 0); }
    public boolean hasDiscount() { return h(14); }
    public int getTotalWorth() { return g(15, 0); }
    public boolean hasTotalWorth() { return h(15); }
    public int getSalesVolume() { return g(16, 0); }
    public boolean hasSalesVolume() { return h(16); }
    public long getMerchantId() { return g(17, 0L); }
    public boolean hasMerchantId() { return h(17); }
    public String getDesc() { return g(18, ""); }
    public boolean hasDesc() { return h(18); }
    public int getTradeTax() { return g(19, 0); }
    public boolean hasTradeTax() { return h(19); }
    public String getMerchantName() { return g(20, ""); }
    public boolean hasMerchantName() { return h(20); }
    public CurrencyType getCurrency() { return g(21, CurrencyType.PC_COPPER); }
    public boolean hasCurrency() { return h(21); }
    public SaleStatus getStatus() { return g(22, SaleStatus.IN_SALE); }
    public boolean hasStatus() { return h(22); }
    public int getCfgNo() { return g(23, 0); }
    public boolean hasCfgNo() { return h(23); }
    public long getCityId() { return g(24, 0L); }
    public boolean hasCityId() { return h(24); }
    public int getIndex() { return g(25, 0); }
    public boolean hasIndex() { return h(25); }
    public long getConsignId() { return g(26, 0L); }
    public boolean hasConsignId() { return h(26); }
    public int getMaxQuantum() { return g(27, 0); }
    public boolean hasMaxQuantum() { return h(27); }
    public int getCurQuantum() { return g(28, 0); }
    public boolean hasCurQuantum() { return h(28); }
    public int getDiscount2() { return g(29, 0); }
    public boolean hasDiscount2() { return h(29); }
    public ItemInfo getItem() { return g(30, ItemInfo.getDefaultInstance()); }
    public boolean hasItem() { return h(30); }
    /**
     * getCategory and getType read the same slot 1.
     */
    public ItemCategory getCategory() { return getType(); }
    /**
     * getCount returns units (slot 11).
     */
    public int getCount() { return getUnits(); }
    /**
     * getResource and getRes index the slot 4 list, so an index outside 0..getResCount()-1 fails
     * the way List.get does.
     */
    public ResourceEntry getResource(int index) { return getRes(index); }
    /**
     * getPrice and getTotalPrice both return the buy price in slot 12 unchanged.
     */
    public int getPrice() { return getBuyPrice(); }
    /**
     * Widens the int config number of slot 23 to long: a cfgNo of 1005 returns 1005L, and negative
     * ints stay negative.
     */
    public long getItemId() { return getCfgNo(); }
    public EquipInfo getEquipInfo() { return getEquips(); }
    /**
     * Reads equipId from the nested message returned by getEquips (slot 3). It does not consult
     * hasEquips first, so callers that need to know whether equipment was set must call hasEquips
     * themselves.
     */
    public long getEquipment() { return getEquips().getEquipId(); }
    public TreasureInfo getTreasureChest() { return getTreasure(); }
    /**
     * getCitySeed returns slot 24, the same long as getCityId.
     */
    public long getCitySeed() { return getCityId(); }
    public CurrencyType getCurrencyType() { return getCurrency(); }
    public int getResourceCount() { return getResCount(); }
    /**
     * getSeller and getSellerId read the merchant name (slot 20) and the merchant id (slot 17).
     */
    public String getSeller() { return getMerchantName(); }
    public long getSellerId() { return getMerchantId(); }
    public int getTotalPrice() { return getBuyPrice(); }
}
