/*
 * Fills the ten slots of a TreasureItem: scalar fields with set and clear, the three lists in
 * slots 3 to 5 with an indexed set, an add and a clear, and the cmd header either as a finished
 * MessageBuilderFactory or as a MessageBuilder that it builds first. buildPartial passes the
 * builder to TreasureItem's package-private constructor. It reads
 * ProtoPlayer.treasureItemFieldAccessorTable, the same table as the message.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of TreasureItem (see CompactBuilder). */
public final class TreasureItemBuilder extends CompactBuilder<TreasureItem, TreasureItemBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.treasureItemFieldAccessorTable; }
    public TreasureItem getDefaultInstanceForType() { return TreasureItem.getDefaultInstance(); }
    /**
     * No checks of its own: the builder goes to the constructor as it stands.
     */
    public TreasureItem buildPartial() { return new TreasureItem(this); }

    /**
     * Every getter here uses the same slot and default as the matching TreasureItem getter, so
     * values can be inspected before building.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public TreasureItemBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public TreasureItemBuilder clearCmd() { return c(0); }
    /**
     * Calls value.build() before storing, so a null value raises NullPointerException here.
     */
    public TreasureItemBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getId() { return g(1, 0L); }
    public boolean hasId() { return h(1); }
    public TreasureItemBuilder setId(long value) { return s(1, value); }
    public TreasureItemBuilder clearId() { return c(1); }
    /**
     * Level is slot 2 here, while TreasureInfo keeps its level in slot 8.
     */
    public int getLevel() { return g(2, 0); }
    public boolean hasLevel() { return h(2); }
    public TreasureItemBuilder setLevel(int value) { return s(2, value); }
    public TreasureItemBuilder clearLevel() { return c(2); }
    public List<TreasureInfo> getTreasureList() { return l(3); }
    public TreasureInfo getTreasure(int index) { return getTreasureList().get(index); }
    public int getTreasureCount() { return l(3).size(); }
    /**
     * Each list has a setter that takes an index and an add that takes none; both pass the list's
     * slot, 3, 4 or 5, to a.
     */
    public TreasureItemBuilder setTreasure(int index, TreasureInfo value) { return a(3, index, value); }
    public TreasureItemBuilder addTreasure(TreasureInfo value) { return a(3, value); }
    /**
     * clearTreasure passes slot 3 to c, the same call the scalar clear methods use.
     */
    public TreasureItemBuilder clearTreasure() { return c(3); }
    public List<EquipInfo> getEquipsList() { return l(4); }
    public EquipInfo getEquips(int index) { return getEquipsList().get(index); }
    public int getEquipsCount() { return l(4).size(); }
    public TreasureItemBuilder setEquips(int index, EquipInfo value) { return a(4, index, value); }
    public TreasureItemBuilder addEquips(EquipInfo value) { return a(4, value); }
    public TreasureItemBuilder clearEquips() { return c(4); }
    public List<ResourceEntry> getResList() { return l(5); }
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(5).size(); }
    public TreasureItemBuilder setRes(int index, ResourceEntry value) { return a(5, index, value); }
    public TreasureItemBuilder addRes(ResourceEntry value) { return a(5, value); }
    public TreasureItemBuilder clearRes() { return c(5); }
    public String getIconUrl() { return g(6, ""); }
    public boolean hasIconUrl() { return h(6); }
    /**
     * The scalar setters from slot 6 on follow this message's numbering, not TreasureInfo's.
     */
    public TreasureItemBuilder setIconUrl(String value) { return s(6, value); }
    public TreasureItemBuilder clearIconUrl() { return c(6); }
    public long getPlaceTime() { return g(7, 0L); }
    public boolean hasPlaceTime() { return h(7); }
    public TreasureItemBuilder setPlaceTime(long value) { return s(7, value); }
    public TreasureItemBuilder clearPlaceTime() { return c(7); }
    public int getCfgNo() { return g(8, 0); }
    public boolean hasCfgNo() { return h(8); }
    /**
     * setCfgNo writes slot 8 here; the builder for TreasureInfo stores cfgNo under slot 9.
     */
    public TreasureItemBuilder setCfgNo(int value) { return s(8, value); }
    public TreasureItemBuilder clearCfgNo() { return c(8); }
    public int getSellPrice() { return g(9, 0); }
    public boolean hasSellPrice() { return h(9); }
    public TreasureItemBuilder setSellPrice(int value) { return s(9, value); }
    /**
     * Slot 9 is the last one; a new field would need getters on both TreasureItem and this
     * builder.
     */
    public TreasureItemBuilder clearSellPrice() { return c(9); }
}
