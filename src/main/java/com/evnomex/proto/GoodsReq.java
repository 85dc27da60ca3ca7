/*
 * Request message with two slots, 0 a command header and 1 a Goods item, read through
 * ProtoPlayer's goodsReq accessor table. Its fields are set only by passing a GoodsReqBuilder to
 * the package-private constructor. Every way of making one starts from newBuilder: parsing bytes
 * or a stream, copying, or asking for a fresh builder. Parsed data is merged into that builder and
 * finished by buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message GoodsReq: a compact message (see CompactMessage) over the descriptor of Consign in ProtoPlayer. */
public final class GoodsReq extends CompactMessage {
    /**
     * Made once at class load through the private constructor; both default-instance getters
     * return this one object.
     */
    private static final GoodsReq DEFAULT_INSTANCE = new GoodsReq();

    private GoodsReq() {
    }

    GoodsReq(GoodsReqBuilder builder) {
        super(builder);
    }

    public static GoodsReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public GoodsReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsReqFieldAccessorTable; }
    public static GoodsReqBuilder newBuilder() { return new GoodsReqBuilder(); }
    /**
     * toBuilder goes through here, handing this message to mergeFrom on a new builder.
     */
    public static GoodsReqBuilder newBuilder(GoodsReq prototype) { return newBuilder().mergeFrom(prototype); }
    public GoodsReqBuilder newBuilderForType() { return newBuilder(); }
    public GoodsReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Declares InvalidProtocolBufferException for bad bytes; the stream overload declares the
     * wider IOException instead.
     */
    public static GoodsReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static GoodsReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public Goods getGoods() { return g(1, Goods.getDefaultInstance()); }
    public boolean hasGoods() { return h(1); }
}
