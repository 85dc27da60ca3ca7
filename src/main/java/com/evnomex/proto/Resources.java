/*
 * Read-only message pairing a BattleArray in slot 0 with an int level in slot 1, laid out by a
 * descriptor built in BattleStateProto; its fields are these two and nothing resource-related.
 * ResourcesBuilder creates the instances. parseFrom merges input into a new builder and ends in
 * buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Resources: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Resources extends CompactMessage {
    /**
     * Shared instance returned by both default-instance getters, made with the private
     * constructor.
     */
    private static final Resources DEFAULT_INSTANCE = new Resources();

    private Resources() {
    }

    Resources(ResourcesBuilder builder) {
        super(builder);
    }

    public static Resources getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Resources getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Resources_fieldAccessorTable; }
    public static ResourcesBuilder newBuilder() { return new ResourcesBuilder(); }
    public static ResourcesBuilder newBuilder(Resources prototype) { return newBuilder().mergeFrom(prototype); }
    public ResourcesBuilder newBuilderForType() { return newBuilder(); }
    public ResourcesBuilder toBuilder() { return newBuilder(this); }
    public static Resources parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Resources parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public BattleArray getBattleArray() { return g(0, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(0); }
    public int getWhichLevel() { return g(1, 0); }
    public boolean hasWhichLevel() { return h(1); }
    /**
     * getLevel returns the slot 1 whichLevel, while getValue returns the slot 0 BattleArray enum,
     * not a number.
     */
    public int getLevel() { return getWhichLevel(); }
    public BattleArray getValue() { return getBattleArray(); }
}
