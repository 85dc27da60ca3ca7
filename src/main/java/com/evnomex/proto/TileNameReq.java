/*
 * Holds a request with four fields in slots 0 to 3: a cmd header, a tile id, a name and a city id,
 * each read through a getter and has-method pair. Populated instances come from TileNameReqBuilder
 * through the package-private constructor, or from parseFrom, which merges bytes or a stream into
 * a fresh builder and finishes with buildParsed. The message and its builder share
 * ProtoPlayer.tileNameReqFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TileNameReq: a compact message (see CompactMessage) over the descriptor of CreateNewCity in ProtoPlayer. */
public final class TileNameReq extends CompactMessage {
    /**
     * Shared empty instance made by the private no-argument constructor; getDefaultInstance and
     * getDefaultInstanceForType both return this one object.
     */
    private static final TileNameReq DEFAULT_INSTANCE = new TileNameReq();

    private TileNameReq() {
    }

    /**
     * Package-private, so only code in this package, such as TileNameReqBuilder.buildPartial, can
     * create a populated message; the builder goes straight to the superclass constructor.
     */
    TileNameReq(TileNameReqBuilder builder) {
        super(builder);
    }

    public static TileNameReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TileNameReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.tileNameReqFieldAccessorTable; }
    public static TileNameReqBuilder newBuilder() { return new TileNameReqBuilder(); }
    public static TileNameReqBuilder newBuilder(TileNameReq prototype) { return newBuilder().mergeFrom(prototype); }
    public TileNameReqBuilder newBuilderForType() { return newBuilder(); }
    public TileNameReqBuilder toBuilder() { return newBuilder(this); }
    public static TileNameReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TileNameReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Each getter passes its slot number and a default to g: the MessageBuilderFactory default
     * instance for cmd, 0 for the tile id, the empty string for the name and 0L for the city id.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public int getTileId() { return g(1, 0); }
    public boolean hasTileId() { return h(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public long getCityId() { return g(3, 0L); }
    public boolean hasCityId() { return h(3); }
}
