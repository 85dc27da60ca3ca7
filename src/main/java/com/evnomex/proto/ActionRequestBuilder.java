/*
 * Fills the five indexed fields of ActionRequests: a command header at slot 0, a long at 1, a
 * Goods at 2, an int at 3 and a long at 4. Besides the per-slot accessors it offers second names
 * that write the same slots: setHeader to 0; setAmount and setPlayerId to 1; setChest and
 * setChestRequest to 2 after building the given ChestRequestBuilder; setCount to 3; setCityId and
 * setSeed to 4.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of ActionRequests (see CompactBuilder). */
public final class ActionRequestBuilder extends CompactBuilder<ActionRequests, ActionRequestBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.actionRequestsFieldAccessorTable; }
    public ActionRequests getDefaultInstanceForType() { return ActionRequests.getDefaultInstance(); }
    public ActionRequests buildPartial() { return new ActionRequests(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ActionRequestBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ActionRequestBuilder clearCmd() { return c(0); }
    /**
     * Stores value.build() in slot 0, so a null MessageBuilder throws NullPointerException before
     * slot 0 is written.
     */
    public ActionRequestBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getTransactionId() { return g(1, 0L); }
    public boolean hasTransactionId() { return h(1); }
    public ActionRequestBuilder setTransactionId(long value) { return s(1, value); }
    public ActionRequestBuilder clearTransactionId() { return c(1); }
    public Goods getGoods() { return g(2, Goods.getDefaultInstance()); }
    public boolean hasGoods() { return h(2); }
    public ActionRequestBuilder setGoods(Goods value) { return s(2, value); }
    public ActionRequestBuilder clearGoods() { return c(2); }
    public int getQuantity() { return g(3, 0); }
    public boolean hasQuantity() { return h(3); }
    public ActionRequestBuilder setQuantity(int value) { return s(3, value); }
    public ActionRequestBuilder clearQuantity() { return c(3); }
    public long getBuyerCityId() { return g(4, 0L); }
    public boolean hasBuyerCityId() { return h(4); }
    public ActionRequestBuilder setBuyerCityId(long value) { return s(4, value); }
    public ActionRequestBuilder clearBuyerCityId() { return c(4); }
    public ActionRequestBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public ActionRequestBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public ActionRequestBuilder setAmount(long value) { return setTransactionId(value); }
    public ActionRequestBuilder setCityId(long value) { return setBuyerCityId(value); }
    public ActionRequestBuilder setPlayerId(long value) { return setTransactionId(value); }
    /**
     * Both chest setters call build() on their argument first, so a null ChestRequestBuilder
     * throws NullPointerException before slot 2 is touched.
     */
    public ActionRequestBuilder setChest(ChestRequestBuilder value) { return setGoods(value.build()); }
    public ActionRequestBuilder setChestRequest(ChestRequestBuilder value) { return setGoods(value.build()); }
    /**
     * The (int) cast keeps only the low 32 bits of the long: 5 stays 5, but 4294967297 (2^32 + 1)
     * becomes 1 and 2147483648 becomes -2147483648.
     */
    public ActionRequestBuilder setCount(long value) { return setQuantity((int) value); }
    public ActionRequestBuilder setSeed(long value) { return setBuyerCityId(value); }
}
