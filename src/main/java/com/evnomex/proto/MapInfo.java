/*
 * Holds a width and a height as ints in slots 0 and 1 and a repeated ResTileInfo list in slot 2,
 * built through the nested Builder or parsed from bytes or a stream via a fresh builder. MapInfo
 * and its Builder both return the same ProtoPlayer table from internalGetFieldAccessorTable, so a
 * change to one must be mirrored in the other.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message MapInfo: a compact message (see CompactMessage) over the descriptor of Atlas in ProtoPlayer. */
public final class MapInfo extends CompactMessage {
    /**
     * Single shared instance made by the private no-arg constructor and returned by both
     * default-instance getters and the Builder's getDefaultInstanceForType.
     */
    private static final MapInfo DEFAULT_INSTANCE = new MapInfo();

    private MapInfo() {
    }

    MapInfo(MapInfo.Builder builder) {
        super(builder);
    }

    public static MapInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MapInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.forcesAttrFieldAccessorTable; }
    public static MapInfo.Builder newBuilder() { return new MapInfo.Builder(); }
    /**
     * Copies a prototype by merging it into a new empty builder; toBuilder calls this with the
     * current message.
     */
    public static MapInfo.Builder newBuilder(MapInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public MapInfo.Builder newBuilderForType() { return newBuilder(); }
    public MapInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * A fresh builder per call keeps parses independent; the byte-array form declares
     * InvalidProtocolBufferException and the stream form IOException.
     */
    public static MapInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MapInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Width and height each pass 0 as g's second argument; hasWidth and hasHeight ask h about the
     * same slots.
     */
    public int getWidth() { return g(0, 0); }
    public boolean hasWidth() { return h(0); }
    public int getHeight() { return g(1, 0); }
    public boolean hasHeight() { return h(1); }
    public List<ResTileInfo> getTilesList() { return l(2); }
    /**
     * Out-of-range indexes throw IndexOutOfBoundsException from List.get; bound loops with
     * getTilesCount.
     */
    public ResTileInfo getTiles(int index) { return getTilesList().get(index); }
    public int getTilesCount() { return l(2).size(); }

    public static final class Builder extends CompactBuilder<MapInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.forcesAttrFieldAccessorTable; }
        public MapInfo getDefaultInstanceForType() { return MapInfo.getDefaultInstance(); }
        public MapInfo buildPartial() { return new MapInfo(this); }

        public int getWidth() { return g(0, 0); }
        public boolean hasWidth() { return h(0); }
        /**
         * Setters return Builder so calls can be chained, e.g.
         * newBuilder().setWidth(8).setHeight(6).addTiles(t).buildPartial().
         */
        public Builder setWidth(int value) { return s(0, value); }
        public Builder clearWidth() { return c(0); }
        public int getHeight() { return g(1, 0); }
        public boolean hasHeight() { return h(1); }
        public Builder setHeight(int value) { return s(1, value); }
        public Builder clearHeight() { return c(1); }
        public List<ResTileInfo> getTilesList() { return l(2); }
        public ResTileInfo getTiles(int index) { return getTilesList().get(index); }
        public int getTilesCount() { return l(2).size(); }
        public Builder setTiles(int index, ResTileInfo value) { return a(2, index, value); }
        public Builder addTiles(ResTileInfo value) { return a(2, value); }
        public Builder clearTiles() { return c(2); }
    }
}
