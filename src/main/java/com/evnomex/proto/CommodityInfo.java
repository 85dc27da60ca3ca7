/*
 * Immutable pair of a commodity id and an item config number, with its Builder nested as a static
 * class; both sides keep the values at descriptor indexes 0 and 1 through CompactMessage and
 * CompactBuilder. parseFrom merges wire bytes into a new Builder and finishes with buildParsed.
 * Builder.buildPartial passes itself to the package-private constructor, which snapshots the
 * builder's values.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message CommodityInfo: a compact message (see CompactMessage) over the descriptor of CommodityIdAns.SimpleInfo in ProtoPlayer. */
public final class CommodityInfo extends CompactMessage {
    /**
     * Built by the private constructor with an empty value array, so both getters return 0 and
     * both has-methods false.
     */
    private static final CommodityInfo DEFAULT_INSTANCE = new CommodityInfo();

    private CommodityInfo() {
    }

    CommodityInfo(CommodityInfo.Builder builder) {
        super(builder);
    }

    public static CommodityInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CommodityInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.commodityInfoFieldAccessorTable; }
    public static CommodityInfo.Builder newBuilder() { return new CommodityInfo.Builder(); }
    /**
     * Copies the prototype's set fields into a fresh builder, so editing the builder never changes
     * the prototype.
     */
    public static CommodityInfo.Builder newBuilder(CommodityInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public CommodityInfo.Builder newBuilderForType() { return newBuilder(); }
    public CommodityInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * Malformed bytes or a missing required field end in InvalidProtocolBufferException.
     */
    public static CommodityInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CommodityInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Unset reads as 0; check hasCommodityId to tell that from a stored 0.
     */
    public long getCommodityId() { return g(0, 0L); }
    public boolean hasCommodityId() { return h(0); }
    public int getItemCfgNo() { return g(1, 0); }
    public boolean hasItemCfgNo() { return h(1); }

    public static final class Builder extends CompactBuilder<CommodityInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.commodityInfoFieldAccessorTable; }
        public CommodityInfo getDefaultInstanceForType() { return CommodityInfo.getDefaultInstance(); }
        /**
         * No required-field check here; build() throws UninitializedMessageException when
         * isInitialized fails.
         */
        public CommodityInfo buildPartial() { return new CommodityInfo(this); }

        public long getCommodityId() { return g(0, 0L); }
        public boolean hasCommodityId() { return h(0); }
        /**
         * Boxes the long and stores it at index 0, growing the array to length 1 if needed; the
         * helper then calls onChanged.
         */
        public Builder setCommodityId(long value) { return s(0, value); }
        public Builder clearCommodityId() { return c(0); }
        public int getItemCfgNo() { return g(1, 0); }
        public boolean hasItemCfgNo() { return h(1); }
        public Builder setItemCfgNo(int value) { return s(1, value); }
        /**
         * Nulls slot 1 without shrinking the array, so hasItemCfgNo turns false and getItemCfgNo
         * reads 0 again.
         */
        public Builder clearItemCfgNo() { return c(1); }
    }
}
