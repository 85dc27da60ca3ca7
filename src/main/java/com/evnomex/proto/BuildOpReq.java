/*
 * Reads a build-operation request that holds a command header message, a building type, city and
 * building ids, and a nested BuildItem position, each at a fixed index from 0 to 4. Apart from the
 * shared empty instance, requests come from a BuildOpReqBuilder, either directly or through
 * parseFrom, which merges the input into a new builder and ends with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message BuildOpReq: a compact message (see CompactMessage) over the descriptor of BuildReq in ProtoPlayer. */
public final class BuildOpReq extends CompactMessage {
    /**
     * Shared empty request, returned by both default-instance getters.
     */
    private static final BuildOpReq DEFAULT_INSTANCE = new BuildOpReq();

    private BuildOpReq() {
    }

    BuildOpReq(BuildOpReqBuilder builder) {
        super(builder);
    }

    public static BuildOpReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BuildOpReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * Must match BuildOpReqBuilder's table, which names the same ProtoPlayer field.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.buildOpReqFieldAccessorTable; }
    public static BuildOpReqBuilder newBuilder() { return new BuildOpReqBuilder(); }
    public static BuildOpReqBuilder newBuilder(BuildOpReq prototype) { return newBuilder().mergeFrom(prototype); }
    public BuildOpReqBuilder newBuilderForType() { return newBuilder(); }
    public BuildOpReqBuilder toBuilder() { return newBuilder(this); }
    public static BuildOpReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BuildOpReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The type uses index 1 with BuildingType.MANSION as the second argument; the builder's
     * getType passes the same pair, so the two must change together.
     */
    public BuildingType getType() { return g(1, BuildingType.MANSION); }
    public boolean hasType() { return h(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public long getBuildingId() { return g(3, 0L); }
    public boolean hasBuildingId() { return h(3); }
    /**
     * Position is a whole BuildItem message at index 4, paired with BuildItem's shared default
     * instance as the second argument.
     */
    public BuildItem getPos() { return g(4, BuildItem.getDefaultInstance()); }
    public boolean hasPos() { return h(4); }
}
