/*
 * Response message read through ProtoPlayer's goodsResp accessor table. Slot 0 is a command
 * header, slot 1 a ResultCode and slot 2 a Goods item. Its builder is nested as GoodsResp.Builder,
 * and parse, copy and toBuilder calls all start from newBuilder. Builder.buildPartial hands the
 * builder to the package-private constructor. getErrorCode is a second name for getErrCode.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message GoodsResp: a compact message (see CompactMessage) over the descriptor of CommodityByCfgNoAns in ProtoPlayer. */
public final class GoodsResp extends CompactMessage {
    /**
     * Single shared instance built at class load by the private constructor; both default getters
     * return it.
     */
    private static final GoodsResp DEFAULT_INSTANCE = new GoodsResp();

    private GoodsResp() {
    }

    /**
     * Builder.buildPartial calls this with itself, and the builder is forwarded to CompactMessage
     * unchanged.
     */
    GoodsResp(GoodsResp.Builder builder) {
        super(builder);
    }

    public static GoodsResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public GoodsResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsRespFieldAccessorTable; }
    public static GoodsResp.Builder newBuilder() { return new GoodsResp.Builder(); }
    public static GoodsResp.Builder newBuilder(GoodsResp prototype) { return newBuilder().mergeFrom(prototype); }
    public GoodsResp.Builder newBuilderForType() { return newBuilder(); }
    public GoodsResp.Builder toBuilder() { return newBuilder(this); }
    /**
     * Declares InvalidProtocolBufferException for malformed bytes; the stream overload declares
     * IOException.
     */
    public static GoodsResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static GoodsResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Slot 1 is read with ResultCode.OK as the second argument, the same as in Builder.getErrCode.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public Goods getGoods() { return g(2, Goods.getDefaultInstance()); }
    public boolean hasGoods() { return h(2); }
    /**
     * Alias only: it reads slot 1 through getErrCode, so both always return the same code.
     */
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Nested builder whose slot layout, indexes 0 to 2, mirrors the outer getters pair for pair.
     */
    public static final class Builder extends CompactBuilder<GoodsResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsRespFieldAccessorTable; }
        public GoodsResp getDefaultInstanceForType() { return GoodsResp.getDefaultInstance(); }
        public GoodsResp buildPartial() { return new GoodsResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build() on the argument before storing it, so a null builder throws
         * NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public Goods getGoods() { return g(2, Goods.getDefaultInstance()); }
        public boolean hasGoods() { return h(2); }
        /**
         * Writes slot 2, which the outer getGoods reads once buildPartial has made the message.
         */
        public Builder setGoods(Goods value) { return s(2, value); }
        public Builder clearGoods() { return c(2); }
    }
}
