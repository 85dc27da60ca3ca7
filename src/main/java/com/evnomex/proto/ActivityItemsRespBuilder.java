/*
 * Builder that fills a BattleResult field by field. buildPartial copies index 0 into header_, 1
 * into result_, 2 into entries_, 3 into count_ and 4 into total_, and records in a bit mask which
 * of the singular fields were set. Its accessors reach the same indices under the names header,
 * result, items, reputation and total.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of BattleResult (see CompactBuilder): build() fills the message's own fields. */
public final class ActivityItemsRespBuilder extends CompactBuilder<BattleResult, ActivityItemsRespBuilder> {
    /**
     * Package-private factory that returns a new builder.
     */
    static ActivityItemsRespBuilder create() { return new ActivityItemsRespBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.battleResultFieldAccessorTable; }
    public BattleResult getDefaultInstanceForType() { return BattleResult.getDefaultInstance(); }
    public BattleResult buildPartial() {
        BattleResult result = new BattleResult(this);
        // The bit mask is built up locally and stored once at the end. The repeated list at index
        // 2 gets no bit. For example, with only header and total set, bitField ends as 0x1 | 0x8 =
        // 0x9.
        int bitField = 0;
        result.header_ = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.result_ = g(1, ResultCode.OK);
        if (h(1)) bitField |= 0x00000002;
        // entries_ takes the object returned for index 2; this method makes no copy of it.
        result.entries_ = l(2);
        result.count_ = g(3, 0);
        // Index 3 maps to bit 0x4 and index 4 to bit 0x8, because index 2 has no bit. Bit
        // positions therefore do not equal field indices.
        if (h(3)) bitField |= 0x00000004;
        result.total_ = g(4, 0);
        if (h(4)) bitField |= 0x00000008;
        // Assigned after every field, so the mask covers all four singular checks.
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public ActivityItemsRespBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public ActivityItemsRespBuilder clearHeader() { return c(0); }
    /**
     * Calls build() on the given builder first, so a null argument throws NullPointerException
     * before index 0 changes.
     */
    public ActivityItemsRespBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getResult() { return g(1, ResultCode.OK); }
    public boolean hasResult() { return h(1); }
    public ActivityItemsRespBuilder setResult(ResultCode value) { return s(1, value); }
    public ActivityItemsRespBuilder clearResult() { return c(1); }
    public List<ItemInfo> getItemsList() { return l(2); }
    public ItemInfo getItems(int index) { return getItemsList().get(index); }
    public int getItemsCount() { return l(2).size(); }
    public ActivityItemsRespBuilder setItems(int index, ItemInfo value) { return a(2, index, value); }
    public ActivityItemsRespBuilder addItems(ItemInfo value) { return a(2, value); }
    public ActivityItemsRespBuilder clearItems() { return c(2); }
    /**
     * Reputation is index 3, which buildPartial copies into count_ with bit 0x4.
     */
    public int getReputation() { return g(3, 0); }
    public boolean hasReputation() { return h(3); }
    public ActivityItemsRespBuilder setReputation(int value) { return s(3, value); }
    public ActivityItemsRespBuilder clearReputation() { return c(3); }
    /**
     * Total is index 4, copied into total_ with bit 0x8.
     */
    public int getTotal() { return g(4, 0); }
    public boolean hasTotal() { return h(4); }
    public ActivityItemsRespBuilder setTotal(int value) { return s(4, value); }
    public ActivityItemsRespBuilder clearTotal() { return c(4); }
}
