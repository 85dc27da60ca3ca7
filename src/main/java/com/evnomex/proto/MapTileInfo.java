/*
 * Carries one tile record: a long id in slot 0, a nested BuildItem position in slot 1, and
 * BuildingType and BuildState enums in slots 2 and 3. Messages come from the nested Builder's
 * buildPartial or from parseFrom, which runs bytes or a stream through a fresh builder; toBuilder
 * goes the other way by merging this message into a new builder. The getters here and in Builder
 * pass identical slot numbers and second arguments, so editing one side means editing the other.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message MapTileInfo: a compact message (see CompactMessage) over the descriptor of Anchor in ProtoPlayer. */
public final class MapTileInfo extends CompactMessage {
    /**
     * Single shared instance; the private constructor keeps outside code from making further
     * instances without a builder.
     */
    private static final MapTileInfo DEFAULT_INSTANCE = new MapTileInfo();

    private MapTileInfo() {
    }

    MapTileInfo(MapTileInfo.Builder builder) {
        super(builder);
    }

    public static MapTileInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MapTileInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * Returns ProtoPlayer.mapTileInfoFieldAccessorTable, the same table the Builder returns.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mapTileInfoFieldAccessorTable; }
    public static MapTileInfo.Builder newBuilder() { return new MapTileInfo.Builder(); }
    public static MapTileInfo.Builder newBuilder(MapTileInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public MapTileInfo.Builder newBuilderForType() { return newBuilder(); }
    public MapTileInfo.Builder toBuilder() { return newBuilder(this); }
    public static MapTileInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MapTileInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * The literal 0L keeps g's second argument a long, matching the long return type of the id.
     */
    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    /**
     * The position passes BuildItem's default instance, not null, as g's second argument for slot
     * 1.
     */
    public BuildItem getPos() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasPos() { return h(1); }
    /**
     * BuildingType.MANSION here and BuildState.NOT_BUILD for status are the second arguments given
     * to g for slots 2 and 3; hasType and hasStatus ask h about those same slots.
     */
    public BuildingType getType() { return g(2, BuildingType.MANSION); }
    public boolean hasType() { return h(2); }
    public BuildState getStatus() { return g(3, BuildState.NOT_BUILD); }
    public boolean hasStatus() { return h(3); }

    public static final class Builder extends CompactBuilder<MapTileInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mapTileInfoFieldAccessorTable; }
        public MapTileInfo getDefaultInstanceForType() { return MapTileInfo.getDefaultInstance(); }
        public MapTileInfo buildPartial() { return new MapTileInfo(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public BuildItem getPos() { return g(1, BuildItem.getDefaultInstance()); }
        public boolean hasPos() { return h(1); }
        /**
         * Stores a BuildItem message in slot 1; unlike the command setters elsewhere in the
         * package, there is no overload that takes a builder.
         */
        public Builder setPos(BuildItem value) { return s(1, value); }
        public Builder clearPos() { return c(1); }
        public BuildingType getType() { return g(2, BuildingType.MANSION); }
        public boolean hasType() { return h(2); }
        public Builder setType(BuildingType value) { return s(2, value); }
        public Builder clearType() { return c(2); }
        public BuildState getStatus() { return g(3, BuildState.NOT_BUILD); }
        public boolean hasStatus() { return h(3); }
        public Builder setStatus(BuildState value) { return s(3, value); }
        public Builder clearStatus() { return c(3); }
    }
}
