/*
 * Builds a GoodsListReq by setting its eleven slots, then passes itself to the message constructor
 * in buildPartial. The first block pairs a getter, has-method, setter and clear call for each
 * index. The rest are alias setters that forward to those setters, so several names reach one
 * slot: page number has four aliases, the header has two pairs of overloads, and each type filter
 * has one to three. Because aliases share a slot, calls through different names for one slot do
 * not keep independent values.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of GoodsListReq (see CompactBuilder). */
public final class GoodsListReqBuilder extends CompactBuilder<GoodsListReq, GoodsListReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsListReqFieldAccessorTable; }
    public GoodsListReq getDefaultInstanceForType() { return GoodsListReq.getDefaultInstance(); }
    public GoodsListReq buildPartial() { return new GoodsListReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public GoodsListReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public GoodsListReqBuilder clearCmd() { return c(0); }
    /**
     * Calls value.build() first, so a null builder throws NullPointerException before the slot is
     * touched. The MessageBuilder overloads of setHeader and setMessage arrive here.
     */
    public GoodsListReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getPageNo() { return g(1, 0); }
    public boolean hasPageNo() { return h(1); }
    public GoodsListReqBuilder setPageNo(int value) { return s(1, value); }
    public GoodsListReqBuilder clearPageNo() { return c(1); }
    public int getMaxCount() { return g(2, 0); }
    public boolean hasMaxCount() { return h(2); }
    public GoodsListReqBuilder setMaxCount(int value) { return s(2, value); }
    public GoodsListReqBuilder clearMaxCount() { return c(2); }
    public long getPlayerId() { return g(3, 0L); }
    public boolean hasPlayerId() { return h(3); }
    public GoodsListReqBuilder setPlayerId(long value) { return s(3, value); }
    public GoodsListReqBuilder clearPlayerId() { return c(3); }
    public boolean getIsEquipType() { return g(4, false); }
    public boolean hasIsEquipType() { return h(4); }
    public GoodsListReqBuilder setIsEquipType(boolean value) { return s(4, value); }
    public GoodsListReqBuilder clearIsEquipType() { return c(4); }
    public boolean getIsPropType() { return g(5, false); }
    public boolean hasIsPropType() { return h(5); }
    public GoodsListReqBuilder setIsPropType(boolean value) { return s(5, value); }
    public GoodsListReqBuilder clearIsPropType() { return c(5); }
    public boolean getIsTreasureType() { return g(6, false); }
    public boolean hasIsTreasureType() { return h(6); }
    public GoodsListReqBuilder setIsTreasureType(boolean value) { return s(6, value); }
    public GoodsListReqBuilder clearIsTreasureType() { return c(6); }
    public ItemType getItemType() { return g(7, ItemType.IT_UNKNOWN); }
    public boolean hasItemType() { return h(7); }
    public GoodsListReqBuilder setItemType(ItemType value) { return s(7, value); }
    public GoodsListReqBuilder clearItemType() { return c(7); }
    public boolean getIsResType() { return g(8, false); }
    public boolean hasIsResType() { return h(8); }
    public GoodsListReqBuilder setIsResType(boolean value) { return s(8, value); }
    public GoodsListReqBuilder clearIsResType() { return c(8); }
    public ResourceType getResType() { return g(9, ResourceType.RT_UNKNOWN); }
    public boolean hasResType() { return h(9); }
    public GoodsListReqBuilder setResType(ResourceType value) { return s(9, value); }
    public GoodsListReqBuilder clearResType() { return c(9); }
    public int getCfgNo() { return g(10, 0); }
    public boolean hasCfgNo() { return h(10); }
    public GoodsListReqBuilder setCfgNo(int value) { return s(10, value); }
    public GoodsListReqBuilder clearCfgNo() { return c(10); }
    /**
     * setIsEquipment, setEquip and setIncludeEquipment all forward to setIsEquipType (slot 4).
     */
    public GoodsListReqBuilder setIsEquipment(boolean value) { return setIsEquipType(value); }
    /**
     * setIsProps and setProp both forward to setIsPropType (slot 5).
     */
    public GoodsListReqBuilder setIsProps(boolean value) { return setIsPropType(value); }
    /**
     * setIsResource and setIncludeRes both forward to setIsResType (slot 8).
     */
    public GoodsListReqBuilder setIsResource(boolean value) { return setIsResType(value); }
    /**
     * setIsTreasure, setIncludeTreasure, setIncludeTreasureChest and setTreasure all forward to
     * setIsTreasureType (slot 6).
     */
    public GoodsListReqBuilder setIsTreasure(boolean value) { return setIsTreasureType(value); }
    /**
     * Forwards to setResType (slot 9); item type has no matching alias here.
     */
    public GoodsListReqBuilder setResourceType(ResourceType value) { return setResType(value); }
    /**
     * setHeader and setMessage, in both overloads, end in setCmd for slot 0.
     */
    public GoodsListReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public GoodsListReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public GoodsListReqBuilder setMessage(MessageBuilderFactory value) { return setCmd(value); }
    public GoodsListReqBuilder setMessage(MessageBuilder value) { return setCmd(value); }
    /**
     * setPage, setStart, setStartIndex and setPageIndex all store their argument unchanged as the
     * page number (slot 1). None converts between an offset and a page, so setStart(40) and
     * setPage(40) store the same 40.
     */
    public GoodsListReqBuilder setPage(int value) { return setPageNo(value); }
    public GoodsListReqBuilder setStart(int value) { return setPageNo(value); }
    public GoodsListReqBuilder setStartIndex(int value) { return setPageNo(value); }
    public GoodsListReqBuilder setEquip(boolean value) { return setIsEquipType(value); }
    public GoodsListReqBuilder setIncludeEquipment(boolean value) { return setIsEquipType(value); }
    public GoodsListReqBuilder setIncludeRes(boolean value) { return setIsResType(value); }
    public GoodsListReqBuilder setIncludeTreasure(boolean value) { return setIsTreasureType(value); }
    public GoodsListReqBuilder setIncludeTreasureChest(boolean value) { return setIsTreasureType(value); }
    /**
     * setItemId writes the config number (slot 10), not the item type.
     */
    public GoodsListReqBuilder setItemId(int value) { return setCfgNo(value); }
    public GoodsListReqBuilder setPageIndex(int value) { return setPageNo(value); }
    public GoodsListReqBuilder setProp(boolean value) { return setIsPropType(value); }
    /**
     * setRoleId writes the long player id (slot 3).
     */
    public GoodsListReqBuilder setRoleId(long value) { return setPlayerId(value); }
    public GoodsListReqBuilder setTreasure(boolean value) { return setIsTreasureType(value); }
}
