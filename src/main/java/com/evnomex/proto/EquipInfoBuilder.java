/*
 * Builds EquipInfo from the same eleven fields at the same indexes 0 to 10, with a getter,
 * has-check, setter and clear for each. It ends in buildPartial, which passes the builder to
 * EquipInfo's package-private constructor. Three alias setters at the end write existing fields
 * and add none. The accessor table is ProtoPlayer.equipInfoFieldAccessorTable, shared with
 * EquipInfo.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of EquipInfo (see CompactBuilder). */
public final class EquipInfoBuilder extends CompactBuilder<EquipInfo, EquipInfoBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipInfoFieldAccessorTable; }
    public EquipInfo getDefaultInstanceForType() { return EquipInfo.getDefaultInstance(); }
    /**
     * This method runs no check on which fields were set before handing the builder to the
     * EquipInfo constructor.
     */
    public EquipInfo buildPartial() { return new EquipInfo(this); }

    public long getEquipId() { return g(0, 0L); }
    public boolean hasEquipId() { return h(0); }
    public EquipInfoBuilder setEquipId(long value) { return s(0, value); }
    public EquipInfoBuilder clearEquipId() { return c(0); }
    /**
     * The type field takes an ItemType; setItemType and setType at the end both forward here.
     */
    public ItemType getEquipType() { return g(1, ItemType.IT_UNKNOWN); }
    public boolean hasEquipType() { return h(1); }
    public EquipInfoBuilder setEquipType(ItemType value) { return s(1, value); }
    public EquipInfoBuilder clearEquipType() { return c(1); }
    public int getLevel() { return g(2, 0); }
    public boolean hasLevel() { return h(2); }
    public EquipInfoBuilder setLevel(int value) { return s(2, value); }
    public EquipInfoBuilder clearLevel() { return c(2); }
    public int getSuccessRate() { return g(3, 0); }
    public boolean hasSuccessRate() { return h(3); }
    public EquipInfoBuilder setSuccessRate(int value) { return s(3, value); }
    public EquipInfoBuilder clearSuccessRate() { return c(3); }
    public int getUseLevel() { return g(4, 0); }
    public boolean hasUseLevel() { return h(4); }
    public EquipInfoBuilder setUseLevel(int value) { return s(4, value); }
    public EquipInfoBuilder clearUseLevel() { return c(4); }
    public long getPlaceTime() { return g(5, 0L); }
    public boolean hasPlaceTime() { return h(5); }
    public EquipInfoBuilder setPlaceTime(long value) { return s(5, value); }
    public EquipInfoBuilder clearPlaceTime() { return c(5); }
    public String getIconUrl() { return g(6, ""); }
    public boolean hasIconUrl() { return h(6); }
    public EquipInfoBuilder setIconUrl(String value) { return s(6, value); }
    public EquipInfoBuilder clearIconUrl() { return c(6); }
    /**
     * cfgNo at index 7 is what EquipInfo.getItemId returns, so a value meant for getItemId is
     * written with setCfgNo, not with setItemType or setId.
     */
    public int getCfgNo() { return g(7, 0); }
    public boolean hasCfgNo() { return h(7); }
    public EquipInfoBuilder setCfgNo(int value) { return s(7, value); }
    public EquipInfoBuilder clearCfgNo() { return c(7); }
    public int getSellPrice() { return g(8, 0); }
    public boolean hasSellPrice() { return h(8); }
    public EquipInfoBuilder setSellPrice(int value) { return s(8, value); }
    public EquipInfoBuilder clearSellPrice() { return c(8); }
    public int getQuality() { return g(9, 0); }
    public boolean hasQuality() { return h(9); }
    public EquipInfoBuilder setQuality(int value) { return s(9, value); }
    public EquipInfoBuilder clearQuality() { return c(9); }
    public String getArtificer() { return g(10, ""); }
    public boolean hasArtificer() { return h(10); }
    public EquipInfoBuilder setArtificer(String value) { return s(10, value); }
    public EquipInfoBuilder clearArtificer() { return c(10); }
    /**
     * setItemType and setType both write the index-1 equipment type, and setId writes the index-0
     * equip id; setItemType does not change what EquipInfo.getItemId reads, since that alias reads
     * cfgNo at index 7.
     */
    public EquipInfoBuilder setItemType(ItemType value) { return setEquipType(value); }
    public EquipInfoBuilder setId(long value) { return setEquipId(value); }
    public EquipInfoBuilder setType(ItemType value) { return setEquipType(value); }
}
