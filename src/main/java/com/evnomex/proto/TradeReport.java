/*
 * A trade report with seven fields in slots 0 to 6: an id, an error code, goods, quantity, sum
 * value, trade time and a side. The nested Builder fills them, and buildPartial creates the report
 * through the package-private constructor; parseFrom merges input into a new Builder and finishes
 * with buildParsed. Besides the direct getters, the message offers four alias getters that return
 * another getter's result; the Builder has none. Message and Builder both read
 * ProtoPlayer.tradeReportFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TradeReport: a compact message (see CompactMessage) over the descriptor of TransactionReport in ProtoPlayer. */
public final class TradeReport extends CompactMessage {
    /**
     * Shared empty instance, also returned by the Builder's getDefaultInstanceForType.
     */
    private static final TradeReport DEFAULT_INSTANCE = new TradeReport();

    private TradeReport() {
    }

    /**
     * Package-private, so populated reports come only through Builder.buildPartial or parseFrom.
     */
    TradeReport(TradeReport.Builder builder) {
        super(builder);
    }

    public static TradeReport getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TradeReport getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.tradeReportFieldAccessorTable; }
    public static TradeReport.Builder newBuilder() { return new TradeReport.Builder(); }
    public static TradeReport.Builder newBuilder(TradeReport prototype) { return newBuilder().mergeFrom(prototype); }
    public TradeReport.Builder newBuilderForType() { return newBuilder(); }
    public TradeReport.Builder toBuilder() { return newBuilder(this); }
    public static TradeReport parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TradeReport parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    /**
     * Defaults are passed explicitly per type: ResultCode.OK for the error code, the Goods default
     * instance for goods and TradeSide.TS_BUYER for the side.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public Goods getGoods() { return g(2, Goods.getDefaultInstance()); }
    public boolean hasGoods() { return h(2); }
    /**
     * Quantity and sum value are ints in slots 3 and 4, while id and trade time are longs with
     * default 0L.
     */
    public int getQuantity() { return g(3, 0); }
    public boolean hasQuantity() { return h(3); }
    public int getSumValue() { return g(4, 0); }
    public boolean hasSumValue() { return h(4); }
    public long getTradeTime() { return g(5, 0L); }
    public boolean hasTradeTime() { return h(5); }
    public TradeSide getSide() { return g(6, TradeSide.TS_BUYER); }
    public boolean hasSide() { return h(6); }
    /**
     * getGoodsNum reads the quantity in slot 3 and getMoneyNum the sum value in slot 4, so after
     * building they return what setQuantity and setSumValue stored.
     */
    public int getGoodsNum() { return getQuantity(); }
    public int getMoneyNum() { return getSumValue(); }
    /**
     * getTime and getErrorCode likewise forward to getTradeTime and getErrCode; none of the
     * aliases has a has-method, so use hasTradeTime or hasErrCode.
     */
    public long getTime() { return getTradeTime(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Its getters use the same slots and defaults as the message's, and every set and clear method
     * returns this Builder for chaining.
     */
    public static final class Builder extends CompactBuilder<TradeReport, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.tradeReportFieldAccessorTable; }
        public TradeReport getDefaultInstanceForType() { return TradeReport.getDefaultInstance(); }
        public TradeReport buildPartial() { return new TradeReport(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        /**
         * Takes the ResultCode enum itself and passes it to s for slot 1.
         */
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public Goods getGoods() { return g(2, Goods.getDefaultInstance()); }
        public boolean hasGoods() { return h(2); }
        /**
         * Takes a finished Goods message; there is no overload that accepts a builder, unlike the
         * cmd setters in TileNameReqBuilder.
         */
        public Builder setGoods(Goods value) { return s(2, value); }
        public Builder clearGoods() { return c(2); }
        public int getQuantity() { return g(3, 0); }
        public boolean hasQuantity() { return h(3); }
        public Builder setQuantity(int value) { return s(3, value); }
        public Builder clearQuantity() { return c(3); }
        public int getSumValue() { return g(4, 0); }
        public boolean hasSumValue() { return h(4); }
        public Builder setSumValue(int value) { return s(4, value); }
        public Builder clearSumValue() { return c(4); }
        public long getTradeTime() { return g(5, 0L); }
        public boolean hasTradeTime() { return h(5); }
        public Builder setTradeTime(long value) { return s(5, value); }
        public Builder clearTradeTime() { return c(5); }
        public TradeSide getSide() { return g(6, TradeSide.TS_BUYER); }
        public boolean hasSide() { return h(6); }
        /**
         * The side slot 6 is the last one; a new field would need getters on both the message and
         * this Builder.
         */
        public Builder setSide(TradeSide value) { return s(6, value); }
        public Builder clearSide() { return c(6); }
    }
}
