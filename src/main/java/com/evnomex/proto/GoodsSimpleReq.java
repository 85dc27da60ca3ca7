/*
 * Request message carrying slot 0 as a command header and slot 1 as a Goods item. It has the same
 * layout as GoodsReq but is tied to ProtoPlayer's goodsSimpleReq accessor table. Values arrive
 * only through a GoodsSimpleReqBuilder passed to the package-private constructor. Parsing, copying
 * and toBuilder all begin with newBuilder, and buildParsed finishes the merged result.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message GoodsSimpleReq: a compact message (see CompactMessage) over the descriptor of SellToSys in ProtoPlayer. */
public final class GoodsSimpleReq extends CompactMessage {
    /**
     * Built once at class load; every default-instance call returns this object.
     */
    private static final GoodsSimpleReq DEFAULT_INSTANCE = new GoodsSimpleReq();

    private GoodsSimpleReq() {
    }

    /**
     * GoodsSimpleReqBuilder.buildPartial calls this with itself; the builder goes to
     * CompactMessage as is.
     */
    GoodsSimpleReq(GoodsSimpleReqBuilder builder) {
        super(builder);
    }

    public static GoodsSimpleReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public GoodsSimpleReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsSimpleReqFieldAccessorTable; }
    public static GoodsSimpleReqBuilder newBuilder() { return new GoodsSimpleReqBuilder(); }
    /**
     * toBuilder relies on this: the message is passed to mergeFrom on a fresh builder.
     */
    public static GoodsSimpleReqBuilder newBuilder(GoodsSimpleReq prototype) { return newBuilder().mergeFrom(prototype); }
    public GoodsSimpleReqBuilder newBuilderForType() { return newBuilder(); }
    public GoodsSimpleReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Declares InvalidProtocolBufferException; the stream overload below declares IOException.
     */
    public static GoodsSimpleReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static GoodsSimpleReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Uses Goods.getDefaultInstance() as the second argument, matching
     * GoodsSimpleReqBuilder.getGoods.
     */
    public Goods getGoods() { return g(1, Goods.getDefaultInstance()); }
    public boolean hasGoods() { return h(1); }
}
