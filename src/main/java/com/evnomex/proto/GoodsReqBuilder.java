/*
 * Builds GoodsReq by filling slot 0 (a command header) and slot 1 (a Goods item). buildPartial
 * passes the whole builder to the GoodsReq constructor rather than copying fields one by one.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of GoodsReq (see CompactBuilder). */
public final class GoodsReqBuilder extends CompactBuilder<GoodsReq, GoodsReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsReqFieldAccessorTable; }
    public GoodsReq getDefaultInstanceForType() { return GoodsReq.getDefaultInstance(); }
    public GoodsReq buildPartial() { return new GoodsReq(this); }

    /**
     * Same index and second argument as GoodsReq.getCmd, so a builder and the message it builds
     * agree on slot 0.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public GoodsReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public GoodsReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the argument first, so a null builder throws NullPointerException.
     */
    public GoodsReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public Goods getGoods() { return g(1, Goods.getDefaultInstance()); }
    public boolean hasGoods() { return h(1); }
    public GoodsReqBuilder setGoods(Goods value) { return s(1, value); }
    public GoodsReqBuilder clearGoods() { return c(1); }
    /**
     * setHeader in both forms is an alias that writes slot 0 through setCmd; clearCmd clears what
     * either wrote.
     */
    public GoodsReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public GoodsReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
