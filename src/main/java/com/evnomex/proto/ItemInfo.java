/*
 * Holds one item record: a long id, config number, amount, ration, level, placement time, a
 * repeated list of nested ItemInfo entries and an ItemCfgInfo attribute, at indices 0 through 7.
 * The message exposes getters and has-checks. The nested Builder mirrors them with setters,
 * clearers and list methods, and its buildPartial passes itself to the package-private
 * constructor. Nested entries are ItemInfo themselves, so a record can hold a tree of items. The
 * tree is built bottom-up: build the children first, then add them to the parent's builder.
 * parseFrom and toBuilder both start from a fresh builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ItemInfo: a compact message (see CompactMessage) over the descriptor of GeneralItem in ProtoPlayer. */
public final class ItemInfo extends CompactMessage {
    /**
     * Single shared empty record returned by both default-instance methods.
     */
    private static final ItemInfo DEFAULT_INSTANCE = new ItemInfo();

    private ItemInfo() {
    }

    ItemInfo(ItemInfo.Builder builder) {
        super(builder);
    }

    public static ItemInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ItemInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemInfoFieldAccessorTable; }
    public static ItemInfo.Builder newBuilder() { return new ItemInfo.Builder(); }
    public static ItemInfo.Builder newBuilder(ItemInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public ItemInfo.Builder newBuilderForType() { return newBuilder(); }
    public ItemInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * A fresh builder per call keeps parses independent; malformed bytes raise
     * InvalidProtocolBufferException, stream failures IOException.
     */
    public static ItemInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ItemInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public int getCfgNo() { return g(1, 0); }
    public boolean hasCfgNo() { return h(1); }
    public int getAmount() { return g(2, 0); }
    public boolean hasAmount() { return h(2); }
    public int getRation() { return g(3, 0); }
    public boolean hasRation() { return h(3); }
    public int getLevel() { return g(4, 0); }
    public boolean hasLevel() { return h(4); }
    public long getPlaceTime() { return g(5, 0L); }
    public boolean hasPlaceTime() { return h(5); }
    /**
     * Nested items sit at index 6; getNestedItems relies on List.get, so valid positions run from
     * 0 to getNestedItemsCount() - 1, and an empty list has none.
     */
    public List<ItemInfo> getNestedItemsList() { return l(6); }
    public ItemInfo getNestedItems(int index) { return getNestedItemsList().get(index); }
    public int getNestedItemsCount() { return l(6).size(); }
    /**
     * The attribute is a whole ItemCfgInfo message, and hasAttr reports index 7 on its own, apart
     * from the value read here.
     */
    public ItemCfgInfo getAttr() { return g(7, ItemCfgInfo.getDefaultInstance()); }
    public boolean hasAttr() { return h(7); }
    /**
     * getCount returns the amount, and getItemId and getUid both return the index-0 id, so all
     * three ids always match; the Builder has none of these aliases.
     */
    public int getCount() { return getAmount(); }
    public long getItemId() { return getId(); }
    public long getUid() { return getId(); }

    public static final class Builder extends CompactBuilder<ItemInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemInfoFieldAccessorTable; }
        public ItemInfo getDefaultInstanceForType() { return ItemInfo.getDefaultInstance(); }
        public ItemInfo buildPartial() { return new ItemInfo(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public int getCfgNo() { return g(1, 0); }
        public boolean hasCfgNo() { return h(1); }
        public Builder setCfgNo(int value) { return s(1, value); }
        public Builder clearCfgNo() { return c(1); }
        public int getAmount() { return g(2, 0); }
        public boolean hasAmount() { return h(2); }
        public Builder setAmount(int value) { return s(2, value); }
        public Builder clearAmount() { return c(2); }
        public int getRation() { return g(3, 0); }
        public boolean hasRation() { return h(3); }
        public Builder setRation(int value) { return s(3, value); }
        public Builder clearRation() { return c(3); }
        public int getLevel() { return g(4, 0); }
        public boolean hasLevel() { return h(4); }
        public Builder setLevel(int value) { return s(4, value); }
        public Builder clearLevel() { return c(4); }
        public long getPlaceTime() { return g(5, 0L); }
        public boolean hasPlaceTime() { return h(5); }
        public Builder setPlaceTime(long value) { return s(5, value); }
        public Builder clearPlaceTime() { return c(5); }
        public List<ItemInfo> getNestedItemsList() { return l(6); }
        public ItemInfo getNestedItems(int index) { return getNestedItemsList().get(index); }
        public int getNestedItemsCount() { return l(6).size(); }
        /**
         * setNestedItems passes a position as an extra argument and addNestedItems does not; both
         * target index 6.
         */
        public Builder setNestedItems(int index, ItemInfo value) { return a(6, index, value); }
        public Builder addNestedItems(ItemInfo value) { return a(6, value); }
        public Builder clearNestedItems() { return c(6); }
        public ItemCfgInfo getAttr() { return g(7, ItemCfgInfo.getDefaultInstance()); }
        public boolean hasAttr() { return h(7); }
        /**
         * Takes an already built ItemCfgInfo; there is no overload here that accepts a builder.
         */
        public Builder setAttr(ItemCfgInfo value) { return s(7, value); }
        public Builder clearAttr() { return c(7); }
    }
}
