/*
 * Holds a single repeated field of ResourceEntry values at position 0 in an immutable
 * CompactMessage over the Terrain accessor table held by BattleStateProto. TerrainBuilder fills
 * that list, and its buildPartial calls the package-level constructor. parseFrom merges input into
 * a fresh builder and then calls buildParsed, and getItems is another name for the same list.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message Terrain: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Terrain extends CompactMessage {
    /**
     * Shared empty instance from the private constructor, returned by both default-instance
     * getters.
     */
    private static final Terrain DEFAULT_INSTANCE = new Terrain();

    private Terrain() {
    }

    Terrain(TerrainBuilder builder) {
        super(builder);
    }

    public static Terrain getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Terrain getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Terrain_fieldAccessorTable; }
    public static TerrainBuilder newBuilder() { return new TerrainBuilder(); }
    /**
     * Merges the prototype into an empty builder; toBuilder uses this with the current message.
     */
    public static TerrainBuilder newBuilder(Terrain prototype) { return newBuilder().mergeFrom(prototype); }
    public TerrainBuilder newBuilderForType() { return newBuilder(); }
    public TerrainBuilder toBuilder() { return newBuilder(this); }
    /**
     * Bytes that cannot be parsed surface as InvalidProtocolBufferException; the stream form
     * declares IOException.
     */
    public static Terrain parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Terrain parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public List<ResourceEntry> getResAmountList() { return l(0); }
    /**
     * Uses List.get on the list, so an index outside 0 to getResAmountCount() minus one throws
     * IndexOutOfBoundsException.
     */
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(0).size(); }
    public java.util.List<ResourceEntry> getItems() { return getResAmountList(); }
}
