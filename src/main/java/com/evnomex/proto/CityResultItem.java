/*
 * Defines a small message with two int slots, 0 and 1, each read through the inherited g with 0 as
 * the fallback and checked through h. A nested Builder writes them with s and c. Instances come
 * from Builder.buildPartial or parseFrom, and CityResultResp keeps a list of them in its slot 7.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message CityResultItem: a compact message (see CompactMessage) over the descriptor of Trophy.SimpleItem in ProtoPlayer. */
public final class CityResultItem extends CompactMessage {
    /**
     * Single empty instance shared by every default-instance call.
     */
    private static final CityResultItem DEFAULT_INSTANCE = new CityResultItem();

    private CityResultItem() {
    }

    /**
     * Only package code, here Builder.buildPartial, can turn a builder into a message.
     */
    CityResultItem(CityResultItem.Builder builder) {
        super(builder);
    }

    public static CityResultItem getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CityResultItem getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityResultItemFieldAccessorTable; }
    public static CityResultItem.Builder newBuilder() { return new CityResultItem.Builder(); }
    public static CityResultItem.Builder newBuilder(CityResultItem prototype) { return newBuilder().mergeFrom(prototype); }
    public CityResultItem.Builder newBuilderForType() { return newBuilder(); }
    public CityResultItem.Builder toBuilder() { return newBuilder(this); }
    /**
     * Merges the bytes into a fresh builder and calls buildParsed; InvalidProtocolBufferException
     * is not caught.
     */
    public static CityResultItem parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CityResultItem parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getCfgNo() { return g(0, 0); }
    public boolean hasCfgNo() { return h(0); }
    public int getAmount() { return g(1, 0); }
    public boolean hasAmount() { return h(1); }
    /**
     * getCount reads slot 1 through getAmount and getItemId reads slot 0 through getCfgNo; neither
     * adds logic.
     */
    public int getCount() { return getAmount(); }
    public int getItemId() { return getCfgNo(); }

    public static final class Builder extends CompactBuilder<CityResultItem, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityResultItemFieldAccessorTable; }
        public CityResultItem getDefaultInstanceForType() { return CityResultItem.getDefaultInstance(); }
        public CityResultItem buildPartial() { return new CityResultItem(this); }

        /**
         * Builder getters use the same slots and fallback values as the message getters, and the
         * setters return the builder so calls chain.
         */
        public int getCfgNo() { return g(0, 0); }
        public boolean hasCfgNo() { return h(0); }
        public Builder setCfgNo(int value) { return s(0, value); }
        public Builder clearCfgNo() { return c(0); }
        public int getAmount() { return g(1, 0); }
        public boolean hasAmount() { return h(1); }
        public Builder setAmount(int value) { return s(1, value); }
        public Builder clearAmount() { return c(1); }
    }
}
