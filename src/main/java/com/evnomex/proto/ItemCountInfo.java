/*
 * Wraps a two-field record, a config number at index 0 and an amount at index 1, with a nested
 * Builder that has matching get, has, set and clear methods. Callers get a Builder from newBuilder
 * or toBuilder and set fields on it. The Builder's buildPartial then hands itself to the
 * package-private constructor. parseFrom follows the same builder path from bytes or a stream. The
 * message and the Builder pass the same index numbers for each field, so both must change
 * together.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ItemCountInfo: a compact message (see CompactMessage) over the descriptor of ParamForUpgradeLevel.SimpleItem in ProtoPlayer. */
public final class ItemCountInfo extends CompactMessage {
    /**
     * One shared empty instance made with the private constructor; getDefaultInstance and
     * getDefaultInstanceForType both return this same object rather than a new one per call.
     */
    private static final ItemCountInfo DEFAULT_INSTANCE = new ItemCountInfo();

    private ItemCountInfo() {
    }

    /**
     * Only route from a builder to a message; being package-private, it leaves
     * Builder.buildPartial and the static factories as the way in for callers outside the package.
     */
    ItemCountInfo(ItemCountInfo.Builder builder) {
        super(builder);
    }

    public static ItemCountInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ItemCountInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemCountInfoFieldAccessorTable; }
    public static ItemCountInfo.Builder newBuilder() { return new ItemCountInfo.Builder(); }
    /**
     * Starts from an empty builder and merges the prototype in; toBuilder reuses this path.
     */
    public static ItemCountInfo.Builder newBuilder(ItemCountInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public ItemCountInfo.Builder newBuilderForType() { return newBuilder(); }
    public ItemCountInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * Each parse begins with a fresh builder, so nothing carries over between calls; bad bytes
     * surface as InvalidProtocolBufferException, a failing stream as IOException.
     */
    public static ItemCountInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ItemCountInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getCfgNo() { return g(0, 0); }
    public boolean hasCfgNo() { return h(0); }
    public int getAmount() { return g(1, 0); }
    public boolean hasAmount() { return h(1); }
    /**
     * getValue, getType and getId are read-only aliases that all end in the index-0 CfgNo read, so
     * they always agree; getCount returns Amount the same way. The Builder offers none of these
     * aliases.
     */
    public int getValue() { return getCfgNo(); }
    public int getType() { return getCfgNo(); }
    public int getId() { return getCfgNo(); }
    public int getCount() { return getAmount(); }

    public static final class Builder extends CompactBuilder<ItemCountInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemCountInfoFieldAccessorTable; }
        public ItemCountInfo getDefaultInstanceForType() { return ItemCountInfo.getDefaultInstance(); }
        public ItemCountInfo buildPartial() { return new ItemCountInfo(this); }

        public int getCfgNo() { return g(0, 0); }
        public boolean hasCfgNo() { return h(0); }
        /**
         * Setters and clearers return a Builder, so calls chain, e.g.
         * newBuilder().setCfgNo(7).setAmount(3).buildPartial().
         */
        public Builder setCfgNo(int value) { return s(0, value); }
        public Builder clearCfgNo() { return c(0); }
        public int getAmount() { return g(1, 0); }
        public boolean hasAmount() { return h(1); }
        public Builder setAmount(int value) { return s(1, value); }
        public Builder clearAmount() { return c(1); }
    }
}
