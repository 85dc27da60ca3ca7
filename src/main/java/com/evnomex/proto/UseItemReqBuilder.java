/*
 * Builder for UseItemReq over cmd at index 0, itemId at 1, cityId at 2, the ConfigValue list
 * useArgs at 3 and itemCfgNo at 4. The single fields have get, has, set and clear; the list has
 * get-by-index, count, set-by-position, add and clear instead. buildPartial hands the builder to
 * the message's package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of UseItemReq (see CompactBuilder). */
public final class UseItemReqBuilder extends CompactBuilder<UseItemReq, UseItemReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.useItemReqFieldAccessorTable; }
    public UseItemReq getDefaultInstanceForType() { return UseItemReq.getDefaultInstance(); }
    public UseItemReq buildPartial() { return new UseItemReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public UseItemReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public UseItemReqBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder immediately and stores the result at index 0.
     */
    public UseItemReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getItemId() { return g(1, 0L); }
    public boolean hasItemId() { return h(1); }
    public UseItemReqBuilder setItemId(long value) { return s(1, value); }
    public UseItemReqBuilder clearItemId() { return c(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    /**
     * cityId takes a long here, unlike the int city setter on UnionInfoBuilder.
     */
    public UseItemReqBuilder setCityId(long value) { return s(2, value); }
    public UseItemReqBuilder clearCityId() { return c(2); }
    public List<ConfigValue> getUseArgsList() { return l(3); }
    public ConfigValue getUseArgs(int index) { return getUseArgsList().get(index); }
    public int getUseArgsCount() { return l(3).size(); }
    /**
     * setUseArgs passes a position within the list as well as field index 3; addUseArgs below
     * passes only the field index and the value.
     */
    public UseItemReqBuilder setUseArgs(int index, ConfigValue value) { return a(3, index, value); }
    public UseItemReqBuilder addUseArgs(ConfigValue value) { return a(3, value); }
    /**
     * clearUseArgs uses the same c call as the single fields, with index 3.
     */
    public UseItemReqBuilder clearUseArgs() { return c(3); }
    public int getItemCfgNo() { return g(4, 0); }
    public boolean hasItemCfgNo() { return h(4); }
    public UseItemReqBuilder setItemCfgNo(int value) { return s(4, value); }
    public UseItemReqBuilder clearItemCfgNo() { return c(4); }
    /**
     * Accepts a long and returns this builder without touching any index.
     */
    public UseItemReqBuilder setPlayerId(long value) { return this; } // no such field in UseItemReq: not sent
}
