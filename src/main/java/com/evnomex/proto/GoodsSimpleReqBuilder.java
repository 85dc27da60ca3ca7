/*
 * Builds GoodsSimpleReq by filling slot 0 (a command header) and slot 1 (a Goods item).
 * buildPartial then passes the builder whole to the GoodsSimpleReq constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of GoodsSimpleReq (see CompactBuilder). */
public final class GoodsSimpleReqBuilder extends CompactBuilder<GoodsSimpleReq, GoodsSimpleReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsSimpleReqFieldAccessorTable; }
    public GoodsSimpleReq getDefaultInstanceForType() { return GoodsSimpleReq.getDefaultInstance(); }
    public GoodsSimpleReq buildPartial() { return new GoodsSimpleReq(this); }

    /**
     * Index and second argument match GoodsSimpleReq.getCmd, so builder and message read slot 0
     * alike.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public GoodsSimpleReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public GoodsSimpleReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the argument first, so a null builder throws NullPointerException.
     */
    public GoodsSimpleReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public Goods getGoods() { return g(1, Goods.getDefaultInstance()); }
    public boolean hasGoods() { return h(1); }
    public GoodsSimpleReqBuilder setGoods(Goods value) { return s(1, value); }
    public GoodsSimpleReqBuilder clearGoods() { return c(1); }
    /**
     * setHeader in both forms forwards to setCmd, so it writes slot 0; there is no separate header
     * slot.
     */
    public GoodsSimpleReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public GoodsSimpleReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
