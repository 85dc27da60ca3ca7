/*
 * Fills the eleven TreasureInfo slots, indices 0 to 10: id, item type, name, a BuildItem position,
 * an overlap flag, amount, icon URL, place time, level, config number and sell price. It builds a
 * TreasureInfo by passing itself to that message's constructor, and it is tied to
 * ProtoPlayer.treasureInfoFieldAccessorTable and to TreasureInfo's default instance. Three
 * trailing setters adapt other call shapes: setCount narrows a long into amount, while setExp and
 * setTreasureId both write id.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TreasureInfo (see CompactBuilder). */
public final class GoodsItemBuilder extends CompactBuilder<TreasureInfo, GoodsItemBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.treasureInfoFieldAccessorTable; }
    public TreasureInfo getDefaultInstanceForType() { return TreasureInfo.getDefaultInstance(); }
    public TreasureInfo buildPartial() { return new TreasureInfo(this); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public GoodsItemBuilder setId(long value) { return s(0, value); }
    public GoodsItemBuilder clearId() { return c(0); }
    public ItemType getType() { return g(1, ItemType.IT_UNKNOWN); }
    public boolean hasType() { return h(1); }
    public GoodsItemBuilder setType(ItemType value) { return s(1, value); }
    public GoodsItemBuilder clearType() { return c(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public GoodsItemBuilder setName(String value) { return s(2, value); }
    public GoodsItemBuilder clearName() { return c(2); }
    /**
     * The fallback passed for the position slot is BuildItem's shared default instance, not null.
     */
    public BuildItem getPos() { return g(3, BuildItem.getDefaultInstance()); }
    public boolean hasPos() { return h(3); }
    public GoodsItemBuilder setPos(BuildItem value) { return s(3, value); }
    public GoodsItemBuilder clearPos() { return c(3); }
    public boolean getCanOverlap() { return g(4, false); }
    public boolean hasCanOverlap() { return h(4); }
    public GoodsItemBuilder setCanOverlap(boolean value) { return s(4, value); }
    public GoodsItemBuilder clearCanOverlap() { return c(4); }
    public int getAmount() { return g(5, 0); }
    public boolean hasAmount() { return h(5); }
    public GoodsItemBuilder setAmount(int value) { return s(5, value); }
    public GoodsItemBuilder clearAmount() { return c(5); }
    public String getIconUrl() { return g(6, ""); }
    public boolean hasIconUrl() { return h(6); }
    public GoodsItemBuilder setIconUrl(String value) { return s(6, value); }
    public GoodsItemBuilder clearIconUrl() { return c(6); }
    public long getPlaceTime() { return g(7, 0L); }
    public boolean hasPlaceTime() { return h(7); }
    public GoodsItemBuilder setPlaceTime(long value) { return s(7, value); }
    public GoodsItemBuilder clearPlaceTime() { return c(7); }
    public int getLevel() { return g(8, 0); }
    public boolean hasLevel() { return h(8); }
    public GoodsItemBuilder setLevel(int value) { return s(8, value); }
    public GoodsItemBuilder clearLevel() { return c(8); }
    public int getCfgNo() { return g(9, 0); }
    public boolean hasCfgNo() { return h(9); }
    public GoodsItemBuilder setCfgNo(int value) { return s(9, value); }
    public GoodsItemBuilder clearCfgNo() { return c(9); }
    public int getSellPrice() { return g(10, 0); }
    public boolean hasSellPrice() { return h(10); }
    public GoodsItemBuilder setSellPrice(int value) { return s(10, value); }
    public GoodsItemBuilder clearSellPrice() { return c(10); }
    /**
     * Narrows with an int cast that keeps the low 32 bits: 7L stays 7, but 4294967297L becomes 1
     * and 2147483648L becomes -2147483648.
     */
    public GoodsItemBuilder setCount(long value) { return setAmount((int) value); }
    /**
     * setExp and setTreasureId both write slot 0, the same slot as setId, so the three names do
     * not keep separate values.
     */
    public GoodsItemBuilder setExp(long value) { return setId(value); }
    public GoodsItemBuilder setTreasureId(long value) { return setId(value); }
}
