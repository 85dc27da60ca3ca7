/*
 * Builder for ItemCfgReq with a command header at field index 0 and an item config number at index
 * 1, stored through CompactBuilder's helpers; setCfgNo and both setHeader overloads forward to the
 * canonical setters.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of ItemCfgReq (see CompactBuilder). */
public final class CommodityReqBuilder extends CompactBuilder<ItemCfgReq, CommodityReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemCfgReqFieldAccessorTable; }
    public ItemCfgReq getDefaultInstanceForType() { return ItemCfgReq.getDefaultInstance(); }
    /**
     * Builds without the required-field check; the new message snapshots the builder's values.
     */
    public ItemCfgReq buildPartial() { return new ItemCfgReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public CommodityReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public CommodityReqBuilder clearCmd() { return c(0); }
    /**
     * Builds the argument first and stores the built message, not the builder.
     */
    public CommodityReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getItemCfgNo() { return g(1, 0); }
    public boolean hasItemCfgNo() { return h(1); }
    public CommodityReqBuilder setItemCfgNo(int value) { return s(1, value); }
    /**
     * Nulls the slot, so hasItemCfgNo turns false and getItemCfgNo reads 0 again.
     */
    public CommodityReqBuilder clearItemCfgNo() { return c(1); }
    public CommodityReqBuilder setCfgNo(int value) { return setItemCfgNo(value); }
    public CommodityReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public CommodityReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
