/*
 * A single treasure entry with eleven fields in slots 0 to 10: id, type, name, pos, canOverlap,
 * amount, iconUrl, placeTime, level, cfgNo and sellPrice. It is built by GoodsItemBuilder, which
 * the constructor, the newBuilder methods, toBuilder and both parseFrom methods all use. Fields
 * are read through getter and has-method pairs plus four alias getters.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TreasureInfo: a compact message (see CompactMessage) over the descriptor of Treasure in ProtoPlayer. */
public final class TreasureInfo extends CompactMessage {
    /**
     * Shared empty instance returned by both default-instance methods.
     */
    private static final TreasureInfo DEFAULT_INSTANCE = new TreasureInfo();

    private TreasureInfo() {
    }

    /**
     * The builder type is GoodsItemBuilder rather than a class named after this message;
     * newBuilder, newBuilderForType and toBuilder all return it.
     */
    TreasureInfo(GoodsItemBuilder builder) {
        super(builder);
    }

    public static TreasureInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TreasureInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.treasureInfoFieldAccessorTable; }
    public static GoodsItemBuilder newBuilder() { return new GoodsItemBuilder(); }
    public static GoodsItemBuilder newBuilder(TreasureInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public GoodsItemBuilder newBuilderForType() { return newBuilder(); }
    public GoodsItemBuilder toBuilder() { return newBuilder(this); }
    public static TreasureInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TreasureInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    /**
     * The type defaults to ItemType.IT_UNKNOWN.
     */
    public ItemType getType() { return g(1, ItemType.IT_UNKNOWN); }
    public boolean hasType() { return h(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    /**
     * The pos field holds a BuildItem message and defaults to BuildItem's default instance.
     */
    public BuildItem getPos() { return g(3, BuildItem.getDefaultInstance()); }
    public boolean hasPos() { return h(3); }
    /**
     * canOverlap is the only boolean field, with the default false.
     */
    public boolean getCanOverlap() { return g(4, false); }
    public boolean hasCanOverlap() { return h(4); }
    public int getAmount() { return g(5, 0); }
    public boolean hasAmount() { return h(5); }
    public String getIconUrl() { return g(6, ""); }
    public boolean hasIconUrl() { return h(6); }
    public long getPlaceTime() { return g(7, 0L); }
    public boolean hasPlaceTime() { return h(7); }
    public int getLevel() { return g(8, 0); }
    public boolean hasLevel() { return h(8); }
    /**
     * cfgNo is slot 9 here, but slot 8 in TreasureItem, so slot numbers cannot be copied between
     * the two classes.
     */
    public int getCfgNo() { return g(9, 0); }
    public boolean hasCfgNo() { return h(9); }
    public int getSellPrice() { return g(10, 0); }
    public boolean hasSellPrice() { return h(10); }
    /**
     * getCount forwards to getAmount and getItemId to getCfgNo; getExp and getTreasureId both
     * forward to getId, so all three return the same slot 0 value.
     */
    public int getCount() { return getAmount(); }
    public long getExp() { return getId(); }
    public int getItemId() { return getCfgNo(); }
    public long getTreasureId() { return getId(); }
}
